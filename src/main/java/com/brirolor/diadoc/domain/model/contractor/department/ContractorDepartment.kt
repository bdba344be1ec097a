/*
 * Immutable department record of a contractor organization, with every field non-null, including
 * the list of hierarchyIds.
 */
package com.brirolor.diadoc.domain.model.contractor.department

data class ContractorDepartment(
    val id: String,
    val parentId: String,
    val organizationBoxId: String,
    val kpp: String,
    val name: String,
    val address: String,
    val abbreviation: String,
    val isVisible: Boolean,
    val hierarchyIds: List<String>
)
