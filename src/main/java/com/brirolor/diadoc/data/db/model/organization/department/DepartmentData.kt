/*
 * Department row linked to an organization and parent id, with its address and hierarchy id list.
 */
package com.brirolor.diadoc.data.db.model.organization.department

data class DepartmentData (
    val id: String,
    val parentId: String,
    val organizationId: String,
    val kpp: String,
    val name: String,
    val address: AddressData,
    val abbreviation: String,
    val hierarchyIds: List<String>
)
