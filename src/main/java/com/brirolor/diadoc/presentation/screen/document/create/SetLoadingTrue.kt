/*
 * Reducer that returns a State copy with isLoading set to true and every other field unchanged.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State

internal object SetLoadingTrue : (State) -> State {
    override fun invoke(
        state: State
    ) = state.copy(
        isLoading = true
    )
}
