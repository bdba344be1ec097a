/*
 * Reducer that returns a copy of the State with isLoading set to false.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State

internal object ClearLoadingFlag : (State) -> State {
    override fun invoke(
        state: State
    ) = state.copy(
        isLoading = false
    )
}
