/*
 * Room access to DssCryptoTaskData: load one task by id, update a stored task, or clear the table.
 * deleteAll returns how many rows it removed.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData

import io.reactivex.Single

@Dao
interface DssCryptoTaskDao : BaseDao<DssCryptoTaskData> {
    @Query("SELECT * FROM DssCryptoTaskData WHERE id = :id")
    fun get(id: String): Single<DssCryptoTaskData>

    @Update
    fun update(task: DssCryptoTaskData)

    @Query("DELETE FROM DssCryptoTaskData")
    fun deleteAll(): Int
}
