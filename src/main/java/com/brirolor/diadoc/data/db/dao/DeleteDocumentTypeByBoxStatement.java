/*
 * Holds the reusable SQL that deletes every DocumentTypeData row for the box id bound as its
 * single parameter.
 */
package com.brirolor.diadoc.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDocumentTypeByBoxStatement extends SharedSQLiteStatement {
   public DeleteDocumentTypeByBoxStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM DocumentTypeData WHERE boxId = ?";
   }
}
