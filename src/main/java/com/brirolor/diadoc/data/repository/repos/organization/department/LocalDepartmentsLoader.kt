/*
 * Replaces whatever value a stream emits with the stored departments of the organization fixed at
 * construction, as an RxJava Function.
 */
package com.brirolor.diadoc.data.repository.repos.organization.department

import io.reactivex.functions.Function

class LocalDepartmentsLoader(
    private val repository: DepartmentRepository,
    private val organizationId: String
):Function<Any?,Any?> {

    override fun apply(input:Any):Any?{
        // Ignores its input and returns the local departments of the captured organization.
        return repository.getDepartmentsLocal(organizationId)
    }
}
