/*
 * Department record tied to organizationId and parentId, with a required Address and hierarchyIds
 * list.
 */
package com.brirolor.diadoc.domain.model.organization.department

data class Department(
    val id: String,
    val parentId: String,
    val organizationId: String,
    val kpp: String,
    val name: String,
    val address: Address,
    val abbreviation: String,
    val hierarchyIds: List<String>
)
