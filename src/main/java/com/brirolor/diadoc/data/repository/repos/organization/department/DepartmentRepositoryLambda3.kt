package com.brirolor.diadoc.data.repository.repos.organization.department

import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData

import io.reactivex.functions.Function

class DepartmentRepositoryLambda3(private val repo:DepartmentRepository):Function<Any?,Any?> {
    override fun apply(input:Any):Any?{
        // Same body as DepartmentRepositoryLambda2: the whole department list goes through
        // departmentMapper.
        return repo.departmentMapper.map(input as List<DepartmentData>)
    }
}
