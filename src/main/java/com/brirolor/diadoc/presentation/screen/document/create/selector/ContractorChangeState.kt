/*
 * Produces the state for a newly chosen contractor, storing the selection and clearing the
 * previously picked department.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import com.brirolor.diadoc.features.document.creation.contractorSelection.ContractorSelectionContract
import com.brirolor.diadoc.presentation.screen.contractor.ContractorSelection

class ContractorChangeState(private val selection: ContractorSelection) : (ContractorSelectionContract.State) -> ContractorSelectionContract.State {
    /**
     * The old department is dropped, and ContractorSelector then reloads departments for the new
     * contractor.
     */
    override fun invoke(state: ContractorSelectionContract.State) = state.copy(contractor = selection, department = null)
}
