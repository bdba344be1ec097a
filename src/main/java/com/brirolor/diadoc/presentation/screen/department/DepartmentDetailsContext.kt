/*
 * Serializable input for the department details screen, in which the department id is required.
 */
package com.brirolor.diadoc.presentation.screen.department

import java.io.Serializable

data class DepartmentDetailsContext(
    val departmentId: String,
    val organizationBoxId: String?,
    val payload: Serializable?,
    val filterKey: Int
): Serializable
