/*
 * Holds the reusable SQL that deletes every DocumentHistoryData row whose documentCategory equals
 * its one bound parameter; a NULL parameter matches no rows.
 */
package com.brirolor.diadoc.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDocumentHistoryByCategoryStatement extends SharedSQLiteStatement {
   public DeleteDocumentHistoryByCategoryStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM DocumentHistoryData WHERE documentCategory = ?";
   }
}
