package com.brirolor.diadoc.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Shared statement that removes all contractor departments of one organization box.
 */
internal class ContractorDepartmentDeleteAllStatement(
    __db: RoomDatabase
) : SharedSQLiteStatement(__db) {
    /**
     * The single ? is bound by deleteAll with the organization box id.
     */
    override fun createQuery(): String {
        return "DELETE FROM ContractorDepartmentData WHERE organizationBoxId = ?"
    }
}
