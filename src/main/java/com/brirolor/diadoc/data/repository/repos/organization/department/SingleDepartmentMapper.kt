/*
 * Maps one stored DepartmentData to its domain form with the repository's departmentMapper, for
 * streams that emit a single department.
 */
package com.brirolor.diadoc.data.repository.repos.organization.department

import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData

import io.reactivex.functions.Function

class SingleDepartmentMapper(private val repo:DepartmentRepository):Function<Any?,Any?> {
    override fun apply(input:Any):Any?{
        // Maps a single department, unlike the neighbouring lambdas, which map lists.
        return repo.departmentMapper.map(input as DepartmentData)
    }
}
