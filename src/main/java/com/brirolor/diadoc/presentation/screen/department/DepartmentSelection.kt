package com.brirolor.diadoc.presentation.screen.department

import java.io.Serializable

/**
 * A department picked in the department list or its details: its id and name, the payload the
 * picker was opened with, and the key of the screen that asked for it (subscribers keep only their
 * own key).
 */
data class DepartmentSelection(
    val id: String,
    val name: String,
    val payload: Serializable?,
    val filterKey: Int
)
