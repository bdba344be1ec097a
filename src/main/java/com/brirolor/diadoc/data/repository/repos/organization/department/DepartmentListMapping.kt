/*
 * Exposes the department repository's list mapping as an untyped RxJava Function, for streams that
 * emit a stored list of DepartmentData.
 */
package com.brirolor.diadoc.data.repository.repos.organization.department

import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData

import io.reactivex.functions.Function

class DepartmentListMapping(private val repo:DepartmentRepository):Function<Any?,Any?> {
    override fun apply(input:Any):Any?{
        // Same body as DepartmentListMapper: the whole department list goes through
        // departmentMapper.
        return repo.departmentMapper.map(input as List<DepartmentData>)
    }
}
