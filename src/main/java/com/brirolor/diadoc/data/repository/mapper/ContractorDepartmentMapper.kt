/*
 * Copies stored contractor department records into domain ContractorDepartment objects, one at a
 * time or as a whole list.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.db.model.contractor.ContractorDepartmentData
import com.brirolor.diadoc.domain.model.contractor.department.ContractorDepartment

class ContractorDepartmentMapper {

    /**
     * Every field is copied under the same name and value, with no conversion or default applied.
     */
    fun map(departmentData: ContractorDepartmentData): ContractorDepartment {
        return ContractorDepartment(
            id = departmentData.id,
            parentId = departmentData.parentId,
            organizationBoxId = departmentData.organizationBoxId,
            kpp = departmentData.kpp,
            name = departmentData.name,
            address = departmentData.address,
            abbreviation = departmentData.abbreviation,
            isVisible = departmentData.isVisible,
            hierarchyIds = departmentData.hierarchyIds,
        )
    }

    /**
     * Keeps the input's order and size, so an empty list gives an empty list.
     */
    fun map(departments: List<ContractorDepartmentData>): List<ContractorDepartment> {
        return departments.map(::map)
    }
}
