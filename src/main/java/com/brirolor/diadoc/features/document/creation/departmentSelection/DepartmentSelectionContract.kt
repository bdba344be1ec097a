/*
 * Declares the MVI state for department selection: a nullable chosen department plus a flag that
 * defaults to false.
 */
package com.brirolor.diadoc.features.document.creation.departmentSelection

import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiState

interface DepartmentSelectionContract {

    sealed class Event : UiEvent

    data class State(
        val hasDepartment: Boolean = false,
        val department: Department? = null
    ): UiState
}
