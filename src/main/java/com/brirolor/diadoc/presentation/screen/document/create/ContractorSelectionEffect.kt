/*
 * Builds a side effect: each call returns a new NavigateContractorSelection that carries the
 * ContractorContext fixed at construction.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect
import com.brirolor.diadoc.presentation.screen.contractor.ContractorContext

internal class ContractorSelectionEffect(private val context: ContractorContext) :
    () -> SideEffect {
    override fun invoke() = SideEffect.NavigateContractorSelection(context)
}
