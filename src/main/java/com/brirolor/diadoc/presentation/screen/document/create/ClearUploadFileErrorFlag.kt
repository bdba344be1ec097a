package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State

/**
 * Only showUploadErrorDialog is written here, and the rest of the state is carried over by copy.
 */
internal object ClearUploadFileErrorFlag : (State) -> State {
    override fun invoke(
        state: State
    ) = state.copy(
        showUploadErrorDialog = false
    )
}
