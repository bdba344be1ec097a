/*
 * Turns stored department records into domain departments. Plain fields are copied as they are,
 * and the address is rebuilt from domain Address, AddressRussian and AddressForeign objects. The
 * list form applies the single-record form to each element in order.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData
import com.brirolor.diadoc.domain.model.organization.department.Address
import com.brirolor.diadoc.domain.model.organization.department.AddressForeign
import com.brirolor.diadoc.domain.model.organization.department.AddressRussian
import com.brirolor.diadoc.domain.model.organization.department.Department

class DepartmentMapper {

    fun map(source: DepartmentData): Department = Department(
        id = source.id,
        parentId = source.parentId,
        organizationId = source.organizationId,
        kpp = source.kpp,
        name = source.name,
        address = with(source.address) {
            // An Address is always created from source.address. Its russian and foreign parts are
            // each built only when the stored part is non-null, so a record may carry either one,
            // both or neither.
            Address(
                code = code,
                russian = russian?.run {
                    AddressRussian(
                        zipCode = zipCode,
                        region = region,
                        territory = territory,
                        city = city,
                        locality = locality,
                        street = street,
                        building = building,
                        block = block,
                        apartment = apartment,
                    )
                },
                foreign = foreign?.run {
                    AddressForeign(
                        country = country,
                        address = address,
                    )
                },
            )
        },
        abbreviation = source.abbreviation,
        hierarchyIds = source.hierarchyIds,
    )

    /**
     * An empty input gives an empty list.
     */
    fun map(departments: List<DepartmentData>): List<Department> =
        departments.map(::map)
}
