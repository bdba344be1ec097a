/*
 * A state reducer: from the current state it returns a copy with a new attachment list and leaves
 * every other field as it was. Data class copy is shallow, so the state holds the list it was
 * given.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.presentation.model.Attachment

internal class ReplaceDocumentsReducer(private val newAttachments: List<Attachment>) : Function1<DocumentCreationContract.State, DocumentCreationContract.State> {
    override operator fun invoke(state: DocumentCreationContract.State): DocumentCreationContract.State {
        // This replaces the whole documents list instead of appending, so callers must pass the
        // complete list.
        return state.copy(documents = newAttachments)
    }
}
