package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData

import io.reactivex.Single

@Dao
interface DepartmentDao : BaseDao<DepartmentData> {

    @Query("SELECT * FROM DepartmentData WHERE id = :id")
    fun get(id: String): Single<DepartmentData>

    @Query("SELECT * FROM DepartmentData WHERE organizationBoxId = :organizationBoxId")
    fun getAll(organizationBoxId: String): Single<List<DepartmentData>>

    @Query("SELECT * FROM DepartmentData WHERE organizationBoxId = :organizationBoxId AND name LIKE '%' || :query || '%'")
    fun getAll(organizationBoxId: String, query: String): Single<List<DepartmentData>>

    @Query("SELECT * FROM DepartmentData WHERE id IN (:ids)")
    fun getAll(ids: List<String>): Single<List<DepartmentData>>

    /**
     * An empty collection deletes nothing and writes nothing. Items whose box differs from the
     * first item's are written without their own box being cleared.
     */
    @Transaction
    fun updateAll(departments: Collection<DepartmentData>){

       // The box to clear is taken from the first department of the new set.
       departments.firstOrNull()?.let {
           deleteAll(it.organizationBoxId)
       }

       // The write runs after the delete, so new rows of the cleared box are not removed by it.
       writeAll(departments)
    }

    @Query("DELETE FROM DepartmentData WHERE organizationBoxId = :organizationBoxId")
    fun deleteAll(organizationBoxId: String)
}
