/*
 * Immutable employee record with ids, name, blocked status, and signing and resolution permission
 * flags.
 */
package com.brirolor.diadoc.domain.model.organization.users

data class Employee(
    val id: String,
    val departmentId: String,
    val organizationId: String,
    val name: String,
    val isBlocked: Boolean,
    val canSignDocuments: Boolean,
    val canAddResolutions: Boolean
)
