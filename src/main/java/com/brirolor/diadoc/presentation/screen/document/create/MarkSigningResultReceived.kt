package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State

/**
 * Only isDocumentUploading is written, cleared, and every other field is carried over by copy.
 */
internal object MarkSigningResultReceived : (State) -> State {
    override fun invoke(oldState: State) = oldState.copy(
        isDocumentUploading = false
    )
}
