package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract

/**
 * Sets isDocumentUploading, the same flag the send-and-patch start reducer sets.
 */
object SendToRecipientStartReducer : (DocumentCreationContract.State) -> DocumentCreationContract.State {
    override fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        return state.copy(isDocumentUploading = true)
    }
}
