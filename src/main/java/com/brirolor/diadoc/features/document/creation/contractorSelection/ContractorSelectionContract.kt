/*
 * Declares the MVI state for contractor selection: a nullable chosen contractor and department,
 * each with a flag for whether any exist.
 */
package com.brirolor.diadoc.features.document.creation.contractorSelection

import com.brirolor.diadoc.features.document.creation.departmentSelection.Department
import com.brirolor.diadoc.presentation.screen.contractor.ContractorSelection
import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiState

interface ContractorSelectionContract {

    sealed class Event : UiEvent

    /**
     * Both flags here default to true, while the flag in the department selection state defaults
     * to false.
     */
    data class State(
        val hasContractors: Boolean = true,
        val contractor: ContractorSelection? = null,
        val hasDepartment: Boolean = true,
        val department: Department? = null,
    ): UiState
}
