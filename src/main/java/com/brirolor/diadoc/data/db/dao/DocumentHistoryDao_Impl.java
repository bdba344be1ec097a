/*
 * Reads and writes document history rows in the DocumentHistoryData table through Room. Inserts go
 * through DocumentHistoryInsertionAdapter. Deletes use three shared statements, each acquired,
 * bound, run and released per call. Reads bind a query and wrap it in an RxJava Single that maps
 * each cursor row to a DocumentHistoryData. The write and delete methods each run in their own
 * transaction, and updateAll wraps a category delete and a bulk insert in an outer transaction so
 * the two commit together. Converters turn document categories, history types, history categories
 * and timestamps into strings on the way in and back on the way out.
 */
package com.brirolor.diadoc.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirolor.diadoc.data.db.converters.DateTimeConverter;
import com.brirolor.diadoc.data.db.converters.DocumentConverter;
import com.brirolor.diadoc.data.db.converters.DocumentHistoryConverter;
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData;
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData;
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData;
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.threeten.bp.OffsetDateTime;

public final class DocumentHistoryDao_Impl implements DocumentHistoryDao {
   /**
    * Owns every transaction and statement used here; the adapter and all three delete statements
    * are built against this same instance.
    */
   public final RoomDatabase __db;
   /**
    * Runs an INSERT OR REPLACE, so writing a row whose key already exists overwrites that row.
    */
   public final DocumentHistoryInsertionAdapter __insertionAdapterOfDocumentHistoryData;
   /**
    * Deletes by message id and document id; used by the two-argument deleteAll.
    */
   public final DeleteDocumentHistoryByMessageStatement __preparedStmtOfDeleteAll_1;
   /**
    * Deletes by message id, document id and category; used by the three-argument deleteAll.
    */
   public final DeleteDocumentHistoryByMessageAndCategoryStatement __preparedStmtOfDeleteAll_2;
   /**
    * Deletes by category alone; used by the one-argument deleteAll and, through it, by updateAll.
    */
   public final DeleteDocumentHistoryByCategoryStatement __preparedStmtOfDeleteAll;

   public DocumentHistoryDao_Impl(RoomDatabase db) {
      this.__db = db;
      this.__insertionAdapterOfDocumentHistoryData = new DocumentHistoryInsertionAdapter(db);
      new AtomicBoolean(false);
      this.__preparedStmtOfDeleteAll = new DeleteDocumentHistoryByCategoryStatement(db);
      this.__preparedStmtOfDeleteAll_1 = new DeleteDocumentHistoryByMessageStatement(db);
      this.__preparedStmtOfDeleteAll_2 = new DeleteDocumentHistoryByMessageAndCategoryStatement(db);
   }

   /**
    * Inserts one row in its own transaction; if the insert throws, setTransactionSuccessful is
    * skipped and endTransaction rolls the insert back.
    */
   public void write(final DocumentHistoryData value) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfDocumentHistoryData.insert(value);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Inserts every element of source in one transaction, so either all rows are stored or, if any
    * insert throws, none are. An empty collection commits an empty transaction.
    */
   public void writeAll(final Collection<? extends DocumentHistoryData> source) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfDocumentHistoryData.insert(source);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void deleteAll(String messageId, String documentId) {
      this.__db.assertNotSuspendingTransaction();
      // Takes the shared compiled statement; it must be handed back with release, which the
      // finally block does.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll_1.acquire();
      // Both ids are bound with bindString and have no null branch, so callers must pass non-null
      // ids.
      statement.bindString(1, messageId);
      statement.bindString(2, documentId);

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Release runs in finally, so a failing delete still returns the statement for the next
         // caller to reuse.
         this.__preparedStmtOfDeleteAll_1.release(statement);
      }

   }

   public void deleteAll(String messageId, String documentId, DocumentCategoryData category) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll_2.acquire();
      statement.bindString(1, messageId);
      statement.bindString(2, documentId);

      // The category is stored as a string. If the converter yields null, the parameter is bound
      // as SQL NULL, and because documentCategory = NULL is never true, nothing is deleted.
      String categoryValue = DocumentConverter.fromDocumentCategory(category);
      if (categoryValue == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, categoryValue);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll_2.release(statement);
      }

   }

   /**
    * Removes every history row in one category, whatever its message or document; updateAll relies
    * on this to clear a category before rewriting it.
    */
   public void deleteAll(DocumentCategoryData category) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
      String categoryValue = DocumentConverter.fromDocumentCategory(category);
      // A null category string binds NULL, so the WHERE clause matches no rows and the call
      // deletes nothing.
      if (categoryValue == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, categoryValue);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(statement);
      }

   }

   /**
    * Parameters are bound now, when getAll is called. The returned Single runs the query each time
    * it is subscribed and emits every matching row as a list, or an empty list if none match.
    */
   public Single<List<DocumentHistoryData>> getAll(String messageId, String documentId, DocumentCategoryData category) {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentHistoryData WHERE messageId = ? AND documentId = ? AND documentCategory = ?", 3);
      statement.bindString(1, messageId);
      statement.bindString(2, documentId);

      // With a null category string, the comparison with NULL is never true, and the Single emits
      // an empty list.
      String categoryValue = DocumentConverter.fromDocumentCategory(category);
      if (categoryValue == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, categoryValue);
      }

      return RxRoom.createSingle(new Callable<List<DocumentHistoryData>>() {
         public List<DocumentHistoryData> call() throws Exception {
            // Opens a cursor over the bound query each time the Single runs; the finally block
            // closes it even if mapping a row throws.
            Cursor cursor = DBUtil.query(DocumentHistoryDao_Impl.this.__db, statement, false);

            List<DocumentHistoryData> result;
            try {
               // Column positions are looked up by name once, before the loop.
               // getColumnIndexOrThrow throws if any of these fourteen columns is missing, so a
               // mismatched schema fails here instead of reading the wrong column.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int boxIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxId");
               int boxNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxName");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int documentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
               int documentCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentCategory");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int authorFioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorFio");
               int authorPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorPosition");
               int departmentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departmentName");
               int occuredAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "occuredAt");
               // Sized to the row count up front, so the list never has to grow while rows are
               // added.
               ArrayList<DocumentHistoryData> list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String rowId;
                  // Each column is checked with isNull first, so a SQL NULL becomes a Java null
                  // instead of being read as a string.
                  if (cursor.isNull(idIndex)) {
                     rowId = null;
                  } else {
                     rowId = cursor.getString(idIndex);
                  }

                  String rowBoxId;
                  if (cursor.isNull(boxIdIndex)) {
                     rowBoxId = null;
                  } else {
                     rowBoxId = cursor.getString(boxIdIndex);
                  }

                  String rowBoxName;
                  if (cursor.isNull(boxNameIndex)) {
                     rowBoxName = null;
                  } else {
                     rowBoxName = cursor.getString(boxNameIndex);
                  }

                  String rowMessageId;
                  if (cursor.isNull(messageIdIndex)) {
                     rowMessageId = null;
                  } else {
                     rowMessageId = cursor.getString(messageIdIndex);
                  }

                  String rowDocumentId;
                  if (cursor.isNull(documentIdIndex)) {
                     rowDocumentId = null;
                  } else {
                     rowDocumentId = cursor.getString(documentIdIndex);
                  }

                  String rowDocumentCategoryValue;
                  if (cursor.isNull(documentCategoryIndex)) {
                     rowDocumentCategoryValue = null;
                  } else {
                     rowDocumentCategoryValue = cursor.getString(documentCategoryIndex);
                  }

                  DocumentCategoryData rowDocumentCategory = DocumentConverter.toDocumentCategory(rowDocumentCategoryValue);
                  String rowTypeValue;
                  if (cursor.isNull(typeIndex)) {
                     rowTypeValue = null;
                  } else {
                     rowTypeValue = cursor.getString(typeIndex);
                  }

                  // The stored type is the key written by DocumentHistoryInsertionAdapter. Looking
                  // that key up in documentHistoryTypeMap returns the type, and a key the map does
                  // not hold gives null.
                  DocumentHistoryTypeData rowType = (DocumentHistoryTypeData) DocumentHistoryConverter.documentHistoryTypeMap.get(rowTypeValue);
                  String rowComment;
                  if (cursor.isNull(commentIndex)) {
                     rowComment = null;
                  } else {
                     rowComment = cursor.getString(commentIndex);
                  }

                  String rowCategoryValue;
                  if (cursor.isNull(categoryIndex)) {
                     rowCategoryValue = null;
                  } else {
                     rowCategoryValue = cursor.getString(categoryIndex);
                  }

                  // The same key lookup for the history category, done against
                  // documentHistoryCategoryMap.
                  DocumentHistoryCategoryData rowCategory = (DocumentHistoryCategoryData) DocumentHistoryConverter.documentHistoryCategoryMap.get(rowCategoryValue);
                  String rowDescription;
                  if (cursor.isNull(descriptionIndex)) {
                     rowDescription = null;
                  } else {
                     rowDescription = cursor.getString(descriptionIndex);
                  }

                  String rowAuthorFio;
                  if (cursor.isNull(authorFioIndex)) {
                     rowAuthorFio = null;
                  } else {
                     rowAuthorFio = cursor.getString(authorFioIndex);
                  }

                  String rowAuthorPosition;
                  if (cursor.isNull(authorPositionIndex)) {
                     rowAuthorPosition = null;
                  } else {
                     rowAuthorPosition = cursor.getString(authorPositionIndex);
                  }

                  String rowDepartmentName;
                  if (cursor.isNull(departmentNameIndex)) {
                     rowDepartmentName = null;
                  } else {
                     rowDepartmentName = cursor.getString(departmentNameIndex);
                  }

                  String rowOccuredAtValue;
                  if (cursor.isNull(occuredAtIndex)) {
                     rowOccuredAtValue = null;
                  } else {
                     rowOccuredAtValue = cursor.getString(occuredAtIndex);
                  }

                  // The timestamp is stored as text and parsed back by DateTimeConverter, which is
                  // the reverse of what the insertion adapter writes.
                  OffsetDateTime rowOccuredAt = DateTimeConverter.toOffsetDateTime(rowOccuredAtValue);
                  list.add(new DocumentHistoryData(rowId, rowBoxId, rowBoxName, rowMessageId, rowDocumentId, rowDocumentCategory, rowType, rowComment, rowCategory, rowDescription, rowAuthorFio, rowAuthorPosition, rowDepartmentName, rowOccuredAt));
               }

               result = list;
            } finally {
               cursor.close();
            }

            return result;
         }

         // Returns the pooled query when this callable is finalized, so the same bound query
         // serves every subscription until then.
         public void finalize() {
            statement.release();
         }
      });
   }

   /**
    * Replaces all history in one category with the given list. The inner deleteAll and writeAll
    * begin transactions that nest inside this one, so the delete and the inserts commit together
    * or roll back together. An empty history list leaves the category with no rows.
    */
   public void updateAll(DocumentCategoryData category, List<DocumentHistoryData> history) {
      this.__db.beginTransaction();

      try {
         deleteAll(category);
         writeAll(history);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
