/*
 * Supplies the shared statement that removes every DssCryptoTaskData row; the DAO's deleteAll
 * acquires and releases it.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DssCryptoTaskDeleteAllStatement(
  database: RoomDatabase
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM DssCryptoTaskData"
}
