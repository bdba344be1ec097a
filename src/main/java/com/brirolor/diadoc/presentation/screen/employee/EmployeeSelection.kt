/*
 * Holds a chosen employee's id and name, and either may be null.
 */
package com.brirolor.diadoc.presentation.screen.employee

class EmployeeSelection(
    val id: String?,
    val name: String?
)
