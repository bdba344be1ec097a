/*
 * Copies a stored employee row into the domain Employee field by field with no conversion, so the
 * blocking, signing and resolution flags pass through unchanged.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.db.model.employee.EmployeeData
import com.brirolor.diadoc.domain.model.organization.users.Employee

class EmployeeMapper {

    fun map(data: EmployeeData): Employee = Employee(
        id = data.id,
        departmentId = data.departmentId,
        organizationId = data.organizationId,
        name = data.name,
        isBlocked = data.isBlocked,
        canSignDocuments = data.canSignDocuments,
        canAddResolutions = data.canAddResolutions
    )
}
