/*
 * Holds an employee's ids, name, blocked state and flags for signing documents and adding
 * resolutions.
 */
package com.brirolor.diadoc.data.db.model.employee

data class EmployeeData(
    val id: String,
    val departmentId: String,
    val organizationId: String,
    val name: String,
    val isBlocked: Boolean,
    val canSignDocuments: Boolean,
    val canAddResolutions: Boolean
)
