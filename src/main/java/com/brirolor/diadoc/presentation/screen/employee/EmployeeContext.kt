/*
 * Carries the employee list screen's arguments: the employee and department ids, the default row's
 * name and two nullable permission filter flags. It is Serializable because EmployeeListFragment
 * reads it from its arguments with getSerializable.
 */
package com.brirolor.diadoc.presentation.screen.employee

import java.io.Serializable

/**
 * The primary constructor is private, so defaultEmployeeId can only be set to the fixed constant
 * that the secondary constructor passes.
 */
data class EmployeeContext private constructor(
    val employeeId: String?,
    val departmentId: String,
    val defaultEmployeeId: String?,
    val defaultEmployeeName: String,
    val filterPermissionCanSignDocuments: Boolean?,
    val filterPermissionCanAddResolutions: Boolean?
) : Serializable {

    // The default employee is always identified by the empty id
    constructor(
        employeeId: String?,
        departmentId: String,
        defaultEmployeeName: String,
        filterPermissionCanSignDocuments: Boolean?,
        filterPermissionCanAddResolutions: Boolean?
    ) : this(
        employeeId,
        departmentId,
        "00000000-0000-0000-0000-000000000000",
        defaultEmployeeName,
        filterPermissionCanSignDocuments,
        filterPermissionCanAddResolutions
    )
}
