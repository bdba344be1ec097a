/*
 * Wraps the department repository's list mapper as an RxJava Function and hands the whole stored
 * DepartmentData list to departmentMapper in one call.
 */
package com.brirolor.diadoc.data.repository.repos.organization.department

import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData

import io.reactivex.functions.Function

class DepartmentListMapper(private val repo:DepartmentRepository):Function<Any?,Any?> {
    override fun apply(input:Any):Any?{
        // The input must be a List, and its elements are assumed to be DepartmentData.
        return repo.departmentMapper.map(input as List<DepartmentData>)
    }
}
