/*
 * Pairs two nullable permission flags; as a plain class rather than a data class, it compares by
 * identity.
 */
package com.brirolor.diadoc.domain.model.organization.users

class EmployeePermissionFilter(
    val canSignDocuments: Boolean?,
    val canAddResolutions: Boolean?
)
