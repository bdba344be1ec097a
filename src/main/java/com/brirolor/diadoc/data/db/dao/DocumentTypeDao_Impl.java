/*
 * Reads and writes document type rows in DocumentTypeData through Room, grouped by box. Single
 * rows and collections are inserted through DocumentTypeInsertionAdapter, and a shared delete
 * statement removes a box's rows. getAll returns an RxJava Single that maps each cursor row to a
 * DocumentTypeData, turning the name, version and function strings back into their types and the
 * isFormal integer into a boolean. updateAll replaces one box's rows by deleting and rewriting
 * them inside an outer transaction, taking the box from the first element of the collection.
 */
package com.brirolor.diadoc.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirolor.diadoc.data.db.converters.DocumentMetaConverter;
import com.brirolor.diadoc.data.db.model.document.type.DocumentFunctionData;
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeData;
import com.brirolor.diadoc.data.db.model.document.type.DocumentTypeNameData;
import com.brirolor.diadoc.data.db.model.document.type.DocumentVersionData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

public final class DocumentTypeDao_Impl implements DocumentTypeDao {
   public final RoomDatabase __db;
   public final DocumentTypeInsertionAdapter __insertionAdapterOfDocumentTypeData;
   /**
    * The shared delete-by-box statement, acquired and released around each deleteAll call.
    */
   public final DeleteDocumentTypeByBoxStatement __preparedStmtOfDeleteAll;

   public DocumentTypeDao_Impl(RoomDatabase db) {
      this.__db = db;
      this.__insertionAdapterOfDocumentTypeData = new DocumentTypeInsertionAdapter(db);
      new AtomicBoolean(false);
      this.__preparedStmtOfDeleteAll = new DeleteDocumentTypeByBoxStatement(db);
   }

   public void write(final DocumentTypeData value) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfDocumentTypeData.insert(value);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void writeAll(final Collection<? extends DocumentTypeData> source) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfDocumentTypeData.insert(source);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * A null boxId is bound as NULL, and because boxId = NULL is never true, that call deletes
    * nothing. Otherwise every row of the box is removed in its own transaction.
    */
   public void deleteAll(String boxId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
      if (boxId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, boxId);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Returned in finally, so a failing delete still hands the statement back for reuse.
         this.__preparedStmtOfDeleteAll.release(statement);
      }

   }

   /**
    * Parameters are bound when getAll is called. The query runs each time the Single is subscribed
    * and emits an empty list when the box has no rows.
    */
   public Single<List<DocumentTypeData>> getAll(String boxId) {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentTypeData WHERE boxId = ?", 1);
      // Unlike deleteAll, this has no null branch, so boxId must not be null.
      statement.bindString(1, boxId);

      return RxRoom.createSingle(new Callable<List<DocumentTypeData>>() {
         public List<DocumentTypeData> call() throws Exception {
            Cursor cursor = DBUtil.query(DocumentTypeDao_Impl.this.__db, statement, false);

            List<DocumentTypeData> result;
            try {
               // Every column index is resolved by name before iterating; a missing column throws
               // instead of reading the wrong position.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int boxIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxId");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int functionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "function");
               int isFormalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFormal");
               ArrayList<DocumentTypeData> list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String rowId;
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

                  String rowNameValue;
                  if (cursor.isNull(nameIndex)) {
                     rowNameValue = null;
                  } else {
                     rowNameValue = cursor.getString(nameIndex);
                  }

                  // DocumentMetaConverter turns the stored strings for name, version and function
                  // back into their types.
                  DocumentTypeNameData rowName = DocumentMetaConverter.toDocumentType(rowNameValue);
                  String rowVersionValue;
                  if (cursor.isNull(versionIndex)) {
                     rowVersionValue = null;
                  } else {
                     rowVersionValue = cursor.getString(versionIndex);
                  }

                  DocumentVersionData rowVersion = DocumentMetaConverter.toDocumentVersion(rowVersionValue);
                  String rowFunctionValue;
                  if (cursor.isNull(functionIndex)) {
                     rowFunctionValue = null;
                  } else {
                     rowFunctionValue = cursor.getString(functionIndex);
                  }

                  DocumentFunctionData rowFunction = DocumentMetaConverter.toDocumentFunction(rowFunctionValue);
                  boolean rowIsFormal;
                  // isFormal is stored as an integer. 1 reads as true, 0 reads as false, and any
                  // other nonzero value also reads as true.
                  if (cursor.getInt(isFormalIndex) != 0) {
                     rowIsFormal = true;
                  } else {
                     rowIsFormal = false;
                  }

                  list.add(new DocumentTypeData(rowId, rowBoxId, rowName, rowVersion, rowFunction, rowIsFormal));
               }

               result = list;
            } finally {
               cursor.close();
            }

            return result;
         }

         // Returns the pooled query once this callable is finalized.
         public void finalize() {
            statement.release();
         }
      });
   }

   /**
    * The inner deleteAll and writeAll open transactions that nest inside this one, so the box's
    * old rows are removed and the new ones are written together or not at all. For example, three
    * types whose first element has boxId b1 delete every b1 row and then insert all three. Only
    * the first element's boxId is used for the delete. An empty collection deletes and writes
    * nothing but still commits.
    */
   public void updateAll(Collection<DocumentTypeData> documentTypes) {
      this.__db.beginTransaction();

      try {
         // All types in one update belong to the same box
         DocumentTypeData first = CollectionsKt.firstOrNull(documentTypes);
         if (first != null) {
            deleteAll(first.boxId);
            writeAll(documentTypes);
         }
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
