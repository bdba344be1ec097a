/*
 * Applies an edit or a removal sent back from the attachment edit screen, then returns to the
 * creation screen. A removal goes through analytics and the store's reducers, while an edit
 * changes the matching Attachment object itself, so no new state is emitted for it.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import com.brirolor.diadoc.presentation.model.Attachment
import com.brirolor.diadoc.presentation.screen.document.AttachmentUpdateInfo

import io.reactivex.functions.Consumer

internal class AttachmentUpdateConsumer(private val store: DocumentCreationStore) : Consumer<AttachmentUpdateInfo> {
    @Throws(java.lang.Exception::class)
    override fun accept(updateInfo: AttachmentUpdateInfo) {
        // This finds the first attachment whose id matches the update; if none matches, nothing is
        // changed, but navigation back still runs.
        var attachment: Attachment? = null
        val iterator = store.currentState.documents.iterator()
        while (true) {
            if (iterator.hasNext()) {
                val element = iterator.next()
                if (element.id == updateInfo.id) {
                    attachment = element
                    break
                }
            } else break
        }
        if (attachment != null) {
            if (updateInfo.needDelete) {
                // Tracking runs before removal, so the reported document count still includes the
                // deleted file.
                store.analytics.creation.trackCreateDocumentFileDeleted(
                        attachment.size,
                        store.currentState.documents.size,
                        "details"
                )
                // The order is removal, then action state, then title, each applied to the state
                // left by the previous step.
                store.setState(RemoveAttachmentUpdate(attachment))
                store.updateActionState()
                // The title is the count over the limit, read after removal: with 4 files,
                // deleting one makes it "3/" followed by MAX_ATTACHMENTS_COUNT.
                store.setState { copy(title = "${documents.size}/${DocumentCreationStore.MAX_ATTACHMENTS_COUNT}") }

            }
            else {
                // Edits change the found Attachment in place; this branch calls no setState.
                attachment.name = updateInfo.name
                attachment.comment = updateInfo.comment
                attachment.needRecipientSignature = updateInfo.needRecipientSignature
            }
        }
        // Runs for every update, found or not, so the edit screen always closes.
        store.navigateBackToCurrentScreen()
    }
}
