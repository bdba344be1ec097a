/*
 * A closed set of serializable filter options, where only WithoutEmployeeDepartment carries a
 * value: an employee department id.
 */
package com.brirolor.diadoc.presentation.screen.department

import java.io.Serializable

sealed class DepartmentFilter : Serializable {
    object OnlyVisible : DepartmentFilter()
    data class WithoutEmployeeDepartment(val employeeDepartmentId: String) : DepartmentFilter()
}
