/*
 * Stores and reads DssCryptoTaskData rows through Room. Inserts go through the insertion adapter
 * and deletes go through a shared prepared statement, each inside its own transaction. update
 * nests both in one outer transaction, so the table ends up holding just the given task. get binds
 * the id into a pooled query and returns a Single whose callable reads the first matching row,
 * rebuilding the source from its stored key and the URI from its stored text.
 */
package com.brirolor.diadoc.data.db.dao

import android.database.Cursor
import androidx.room.EmptyResultSetException
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.brirolor.diadoc.data.db.converters.DssCryptoTaskConverter
import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData
import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskSourceData
import io.reactivex.Single
import java.net.URI
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class DssCryptoTaskDao_Impl(
  private val __db: RoomDatabase
) : DssCryptoTaskDao {
  /**
   * Binds each entity into the INSERT OR REPLACE statement, so writing a row whose key already
   * exists replaces that row.
   */
  private val __insertionAdapterOfDssCryptoTaskData: EntityInsertionAdapter<DssCryptoTaskData>

  /**
   * Reusable DELETE statement shared between calls, so each use must acquire it and release it
   * afterwards.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfDssCryptoTaskData = DssCryptoTaskInsertionAdapter(__db)
    this.__preparedStmtOfDeleteAll = DssCryptoTaskDeleteAllStatement(__db)
  }

  override fun write(source: DssCryptoTaskData) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDssCryptoTaskData.insert(source)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts the whole collection in one transaction, so an exception from any row leaves none of
   * them written.
   */
  override fun writeAll(source: Collection<DssCryptoTaskData>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDssCryptoTaskData.insert(source)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun update(task: DssCryptoTaskData) {
    // The nested transactions from deleteAll and write join this outer one: if either throws,
    // setTransactionSuccessful is skipped and both the delete and the insert are rolled back.
    __db.beginTransaction()
    try {
      deleteAll()
      write(task)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun deleteAll(): Int {
    __db.assertNotSuspendingTransaction()
    // Acquired before the transaction and released in the finally block after it ends, so the
    // statement goes back for reuse even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      // Number of rows removed; 0 when the table was already empty.
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  override fun get(id: String): Single<DssCryptoTaskData> {
    val _sql: String = "SELECT * FROM DssCryptoTaskData WHERE id = ?"
    // Pooled query with one argument slot, filled by the id binding below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return RxRoom.createSingle(object : Callable<DssCryptoTaskData> {
      public override fun call(): DssCryptoTaskData {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name, so a missing column throws instead of reading
          // the wrong one.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfBoxId: Int = getColumnIndexOrThrow(_cursor, "boxId")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "messageId")
          val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "documentId")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfPatchedContentId: Int = getColumnIndexOrThrow(_cursor,
              "patchedContentId")
          val _cursorIndexOfContentUri: Int = getColumnIndexOrThrow(_cursor, "contentUri")
          val _result: DssCryptoTaskData?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpBoxId: String?
            if (_cursor.isNull(_cursorIndexOfBoxId)) {
              _tmpBoxId = null
            } else {
              _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId)
            }
            val _tmpMessageId: String?
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
            }
            val _tmpDocumentId: String?
            if (_cursor.isNull(_cursorIndexOfDocumentId)) {
              _tmpDocumentId = null
            } else {
              _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSource)
            }
            // Turns the stored key back into a source object; a NULL column or a key absent from
            // the map yields null here.
            val _tmpSource: DssCryptoTaskSourceData? =
                DssCryptoTaskConverter.dssCryptoTaskSourceMap[_tmp] as DssCryptoTaskSourceData?
            val _tmpPatchedContentId: String?
            if (_cursor.isNull(_cursorIndexOfPatchedContentId)) {
              _tmpPatchedContentId = null
            } else {
              _tmpPatchedContentId = _cursor.getString(_cursorIndexOfPatchedContentId)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfContentUri)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContentUri)
            }
            val _tmpContentUri: URI = URI.create(_tmp_1)
            // The non-null assertions require id, boxId, messageId, documentId and a mapped
            // source, or building the task throws NullPointerException; patchedContentId may stay
            // null.
            _result = DssCryptoTaskData(_tmpId!!,_tmpBoxId!!,_tmpMessageId!!,_tmpDocumentId!!,_tmpSource!!,_tmpPatchedContentId,_tmpContentUri)
          } else {
            _result = null
          }
          // A missing row is reported as EmptyResultSetException, which the Single delivers as an
          // error.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " +
                _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound query goes back to its pool only when this callable is garbage-collected, so
      // repeated subscriptions reuse the same bound statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
