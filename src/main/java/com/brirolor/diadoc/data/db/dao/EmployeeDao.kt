package com.brirolor.diadoc.data.db.dao

import androidx.room.Dao
import androidx.room.Query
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
    @Query("SELECT * FROM EmployeeData WHERE organizationId = :boxId AND departmentId = :departmentId")
    fun getAll(boxId: String, departmentId: String): Single<List<EmployeeData>>

    /**
     * A null searchText makes the pattern NULL, so nothing matches; an empty one matches every
     * employee of the department.
     */
    @Query("SELECT * FROM EmployeeData WHERE organizationId = :boxId AND departmentId = :departmentId AND name LIKE '%' || :searchText || '%'")
    fun getAll(boxId: String, departmentId: String, searchText: String?): Single<List<EmployeeData>>
}
