/*
 * Reducer that copies the State with isLoading set to the flag given at construction, whether true
 * or false.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State

internal class LoadingStateUpdate(private val isLoading: Boolean) :
    (State) -> State {
    override fun invoke(state: State) = state.copy(isLoading = isLoading)
}
