/*
 * Holds the reusable SQL that deletes DocumentHistoryData rows matching a message id, a document
 * id and a category, bound as parameters 1, 2 and 3 in that order.
 */
package com.brirolor.diadoc.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDocumentHistoryByMessageAndCategoryStatement extends SharedSQLiteStatement {
   public DeleteDocumentHistoryByMessageAndCategoryStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM DocumentHistoryData WHERE messageId = ? AND documentId = ? AND documentCategory = ?";
   }
}
