/*
 * Produces the side effect that opens attachment sending; each call wraps the
 * AttachmentSendingContext fixed at construction in a new NavigateToAttachmentSending.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext

class AttachmentSendingEffect(
    private val context: AttachmentSendingContext
) : () -> DocumentCreationContract.SideEffect {
    override fun invoke(): DocumentCreationContract.SideEffect {
        return DocumentCreationContract.SideEffect.NavigateToAttachmentSending(context = context)
    }
}
