package com.brirolor.diadoc.data.network.mapper

import com.brirolor.diadoc.data.db.model.employee.EmployeeData
import com.brirolor.diadoc.data.network.model.organization.users.ApiEmployeeObject

class EmployeeDataMapper {

    /**
     * The organisation's users as stored rows of [organizationId]. A user without an id is dropped;
     * missing names and departments become empty and missing flags false.
     */
    fun map(response: ApiEmployeeObject, organizationId: String): List<EmployeeData> =
        response.employees.orEmpty().mapNotNull { employee ->
            val id = employee.id ?: return@mapNotNull null
            val permissions = employee.permissions
            EmployeeData(
                id = id,
                departmentId = permissions?.departmentId.orEmpty(),
                organizationId = organizationId,
                name = employee.name.orEmpty(),
                isBlocked = permissions?.authorizationPermission?.isBlocked ?: false,
                canSignDocuments = permissions?.canSignDocuments ?: false,
                canAddResolutions = permissions?.canAddResolutions ?: false
            )
        }
}
