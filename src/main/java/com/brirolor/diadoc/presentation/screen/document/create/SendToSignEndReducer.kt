package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract

/**
 * Clears isDocumentUploading, which also clears it for a send-to-approve flow that set it.
 */
object SendToSignEndReducer : (DocumentCreationContract.State) -> DocumentCreationContract.State {
    override fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        return state.copy(isDocumentUploading = false)
    }
}
