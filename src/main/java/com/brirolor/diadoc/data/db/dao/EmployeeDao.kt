package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import com.brirolor.diadoc.data.db.model.employee.EmployeeData
import io.reactivex.Single

/**
 * Dao for [com.brirolor.diadoc.data.db.model.employee.EmployeeData]
 */
@Dao
interface EmployeeDao : BaseDao<EmployeeData> {

    /**
     * Both overloads deliver the whole result once as a single list.
     */
    fun getAll(boxId: String, departmentId: String): Single<List<EmployeeData>>

    fun getAll(boxId: String, departmentId: String, searchText: String?): Single<List<EmployeeData>>
}
