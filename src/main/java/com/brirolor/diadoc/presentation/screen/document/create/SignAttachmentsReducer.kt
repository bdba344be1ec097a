package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract

/**
 * Sets isDocumentUploading, the flag shared with the send-to-approve and send-to-sign reducers.
 */
object SignAttachmentsReducer : (DocumentCreationContract.State) -> DocumentCreationContract.State {
    override fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        return state.copy(isDocumentUploading = true)
    }
}
