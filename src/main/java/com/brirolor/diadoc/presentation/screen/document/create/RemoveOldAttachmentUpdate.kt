/*
 * Removes oldAttachment from documents by equality and drops every equal entry. When nothing
 * matches, the copied list keeps the same content, as in RemoveAttachmentUpdate.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State
import com.brirolor.diadoc.presentation.model.Attachment

internal class RemoveOldAttachmentUpdate(private val oldAttachment: Attachment) :
    (State) -> State {
    override fun invoke(state: State) = state.copy(
        documents = state.documents.filterNot { it == oldAttachment }
    )
}
