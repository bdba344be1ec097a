package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract

/**
 * Sets isDocumentUploading, the same flag the send-to-sign and sign-attachments reducers set.
 */
object SendToApproveStartReducer : (DocumentCreationContract.State) -> DocumentCreationContract.State {
    override fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        return state.copy(isDocumentUploading = true)
    }
}
