/*
 * Produces a copy of the given state with hasContractors set to the value fixed at construction.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import com.brirolor.diadoc.features.document.creation.contractorSelection.ContractorSelectionContract

class SetupHasContractorsState(private val hasContractors: Boolean) : (ContractorSelectionContract.State) -> ContractorSelectionContract.State {
    override fun invoke(state: ContractorSelectionContract.State) = state.copy(hasContractors = hasContractors)
}
