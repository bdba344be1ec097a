/*
 * Flattens API organizations into database department records, one record per department across
 * all organizations, each tagged with its organization's id. Missing strings become empty strings.
 * The nested address is copied field by field, and its Russian and foreign parts stay null when
 * absent. For each department it also follows parent links within the same organization to build
 * the chain of ancestor ids, nearest parent first.
 */
package com.brirolor.diadoc.data.network.mapper.contractor

import com.brirolor.diadoc.data.db.model.organization.department.AddressData
import com.brirolor.diadoc.data.db.model.organization.department.AddressForeignData
import com.brirolor.diadoc.data.db.model.organization.department.AddressRussianData
import com.brirolor.diadoc.data.db.model.organization.department.DepartmentData
import com.brirolor.diadoc.data.network.model.organization.ApiOrganization

class DepartmentDataMapper {
    /**
     * Organizations with null departments contribute nothing, and an empty source yields an empty
     * list.
     */
    fun map(source: List<ApiOrganization>): List<DepartmentData> =
            source.flatMap { org ->
                val organizationId = org.id.orEmpty()
                org.departments.orEmpty().map { dep ->
                    val id = dep.id.orEmpty()
                    // The empty GUID marks a department without a parent
                    val parentId = if (dep.parentId == "00000000-0000-0000-0000-000000000000") "" else dep.parentId.orEmpty()
                    val kpp = dep.kpp ?: ""
                    val name = dep.name ?: ""
                    val address = AddressData(
                            code = dep.address?.addressCode.orEmpty(),
                            russian = dep.address?.russianAddress?.let {
                                AddressRussianData(
                                        zipCode = it.zipCode.orEmpty(),
                                        region = it.region.orEmpty(),
                                        territory = it.territory.orEmpty(),
                                        city = it.city.orEmpty(),
                                        locality = it.locality.orEmpty(),
                                        street = it.street.orEmpty(),
                                        building = it.building.orEmpty(),
                                        block = it.block.orEmpty(),
                                        apartment = it.apartment.orEmpty())
                            },
                            foreign = dep.address?.foreignAddress?.let {
                                AddressForeignData(
                                        country = it.country.orEmpty(),
                                        address = it.address.orEmpty())
                            })
                    val abbreviation = dep.abbreviation.orEmpty()
                    val parentIds = mutableListOf<String>()

                    // The lookup map is rebuilt for each department, so it only covers this
                    // organization's departments; if ids repeat, the last department with that id
                    // wins.
                    val departmentMap = org.departments.orEmpty().associateBy { it.id }
                    var currentDept = departmentMap[dep.id]
                    // Walking stops at the empty GUID, at a null or empty parent, or at a parent
                    // id not found in the map; e.g. for C→B→A with A at the root, C gets [B, A].
                    while (currentDept != null && currentDept.parentId != "00000000-0000-0000-0000-000000000000" && !currentDept.parentId.isNullOrEmpty()) {
                        parentIds.add(currentDept.parentId)
                        currentDept = departmentMap[currentDept.parentId]
                    }

                    // Unlike hierarchyIds, which never holds the empty GUID, parentId is the empty
                    // string for a root department rather than the GUID.
                    DepartmentData(
                            id = id,
                            parentId = parentId,
                            organizationId = organizationId,
                            kpp = kpp,
                            name = name,
                            address = address,
                            abbreviation = abbreviation,
                            hierarchyIds = parentIds
                    )
                }
            }
}
