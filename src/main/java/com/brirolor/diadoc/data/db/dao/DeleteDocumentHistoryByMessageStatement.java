/*
 * Holds the reusable SQL that deletes DocumentHistoryData rows for one message id and document id
 * in every category, bound as parameters 1 and 2.
 */
package com.brirolor.diadoc.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDocumentHistoryByMessageStatement extends SharedSQLiteStatement {
   public DeleteDocumentHistoryByMessageStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM DocumentHistoryData WHERE messageId = ? AND documentId = ?";
   }
}
