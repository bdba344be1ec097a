package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract

/**
 * Clears isDocumentUploading, which also clears it for a send-and-patch flow that set it.
 */
object SendToRecipientEndReducer : (DocumentCreationContract.State) -> DocumentCreationContract.State {
    override fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        return state.copy(isDocumentUploading = false)
    }
}
