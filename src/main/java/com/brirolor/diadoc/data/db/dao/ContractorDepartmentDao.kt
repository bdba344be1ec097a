/*
 * Declares the Room queries for contractor departments, looked up by id, by organization box, by a
 * name fragment or by a list of ids. Reads return RxJava Singles, while deletes and writes block
 * the caller. updateAll replaces a box's whole set of departments inside one transaction.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData

import io.reactivex.Single

@Dao
interface ContractorDepartmentDao : BaseDao<ContractorDepartmentData> {

    @Query("SELECT * FROM ContractorDepartmentData WHERE id = :id")
    fun get(id: String): Single<ContractorDepartmentData>

    @Query("SELECT * FROM ContractorDepartmentData WHERE organizationBoxId = :organizationBoxId")
    fun getAll(organizationBoxId: String): Single<List<ContractorDepartmentData>>

    /**
     * Matches query anywhere inside name. A null query makes the pattern NULL, so no rows are
     * returned.
     */
    @Query("SELECT * FROM ContractorDepartmentData WHERE organizationBoxId = :organizationBoxId AND name LIKE '%' || :query || '%'")
    fun getAll(organizationBoxId: String, query: String?): Single<List<ContractorDepartmentData>>

    @Query("SELECT * FROM ContractorDepartmentData WHERE id IN (:ids)")
    fun getAll(ids: List<String>): Single<List<ContractorDepartmentData>>

    @Query("DELETE FROM ContractorDepartmentData WHERE organizationBoxId = :organizationBoxId")
    fun deleteAll(organizationBoxId: String)

    /**
     * The delete runs before the write, so the written set becomes the box's full contents. Items
     * tagged with another box are still written, but that other box is not cleared.
     */
    @Transaction
    fun updateAll(organizationBoxId: String, departments: Collection<ContractorDepartmentData>){
        deleteAll(organizationBoxId)
        writeAll(departments)
    }
}
