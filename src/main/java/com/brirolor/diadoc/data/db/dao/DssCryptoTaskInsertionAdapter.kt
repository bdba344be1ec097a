/*
 * Turns a DssCryptoTaskData into one row of the DssCryptoTaskData table for the DAO's write
 * methods.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData

internal class DssCryptoTaskInsertionAdapter(
  database: RoomDatabase
) : EntityInsertionAdapter<DssCryptoTaskData>(database) {
  /**
   * OR REPLACE makes an insert whose key collides with an existing row delete that row and insert
   * the new one instead of failing.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `DssCryptoTaskData` (`id`,`boxId`,`messageId`,`documentId`,`source`,`patchedContentId`,`contentUri`) VALUES (?,?,?,?,?,?,?)"

  /**
   * Parameter positions 1 to 7 follow the column list in the query, and each nullable field is
   * bound as SQL NULL when absent.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: DssCryptoTaskData) {
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, entity.id)
    }
    if (entity.boxId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.boxId)
    }
    if (entity.messageId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.messageId)
    }
    if (entity.documentId == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.documentId)
    }
    // Only the source's key is stored, and the DAO's get maps it back through
    // DssCryptoTaskConverter.dssCryptoTaskSourceMap.
    val _tmp: String? = entity.source?.key
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp)
    }
    if (entity.patchedContentId == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.patchedContentId)
    }
    val _tmp_1: String = entity.contentUri.toString()
    statement.bindString(7, _tmp_1)
  }
}
