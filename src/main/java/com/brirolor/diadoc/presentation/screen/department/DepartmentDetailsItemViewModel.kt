/*
 * Display values for one row of the department details list.
 */
package com.brirolor.diadoc.presentation.screen.department

class DepartmentDetailsItemViewModel(
    val name: CharSequence?,
    address: String,
    val requisites: String?,
    val isRoot: Boolean
)
