package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State

/**
 * Sets only isDocumentUploading to true, and copies every other field unchanged.
 */
internal object MarkSigningInProgress : (State) -> State {
    override fun invoke(oldState: State) = oldState.copy(
        isDocumentUploading = true
    )
}
