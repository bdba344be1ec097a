/*
 * Pairs an employee's id and department with their permission flags.
 */
package com.brirolor.diadoc.domain.model.employee

data class MyEmployee(
    val id: String,
    val departmentId: String,
    val permissions: Permissions
)
