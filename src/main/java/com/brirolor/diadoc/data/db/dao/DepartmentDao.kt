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

    @Query("SELECT * FROM DepartmentData WHERE organizationId = :organizationId")
    fun getAll(organizationId: String): Single<List<DepartmentData>>

    @Query("SELECT * FROM DepartmentData WHERE organizationId = :organizationId AND name LIKE '%' || :query || '%'")
    fun getAll(organizationId: String, query: String): Single<List<DepartmentData>>

    @Query("SELECT * FROM DepartmentData WHERE id IN (:ids)")
    fun getAll(ids: List<String>): Single<List<DepartmentData>>

    /**
     * An empty collection deletes nothing and writes nothing. Items whose organization differs
     * from the first item's are written without their own organization being cleared.
     */
    @Transaction
    fun updateAll(departments: Collection<DepartmentData>){

       // The organization to clear is taken from the first department of the new set.
       departments.firstOrNull()?.let {
           deleteAll(it.organizationId)
       }

       // The write runs after the delete, so new rows of the cleared organization are not removed by it.
       writeAll(departments)
    }

    @Query("DELETE FROM DepartmentData WHERE organizationId = :organizationId")
    fun deleteAll(organizationId: String)
}
