/*
 * Declares Room queries for OrganizationData. One is a lookup by boxId that completes empty when
 * no row matches, and the other lists all rows; both run inside a transaction.
 */
package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.brirolor.diadoc.data.db.model.organization.OrganizationData
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface OrganizationDao : BaseDao<OrganizationData> {

    @Transaction
    @Query("SELECT * FROM OrganizationData WHERE boxId = :boxId")
    operator fun get(boxId: String): Maybe<OrganizationData>

    @Transaction
    @Query("SELECT * FROM OrganizationData")
    fun getAll(): Single<List<OrganizationData>>

    fun updateAll(organizations: Collection<OrganizationData>)
}
