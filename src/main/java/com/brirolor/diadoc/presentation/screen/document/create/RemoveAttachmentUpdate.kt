/*
 * Reducer that removes the given attachment from documents by equality. Every equal entry is
 * removed, and the content stays the same if nothing matches.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.State
import com.brirolor.diadoc.presentation.model.Attachment

internal class RemoveAttachmentUpdate(private val attachment: Attachment) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        documents = state.documents.filterNot { it == attachment }
    )
}
