/*
 * Merges two reset Actions: the chat presenter leaving message modify mode, and a document details
 * store restoring its preview to the default. kind 0 selects the chat reset, whose four steps
 * match ModifyModeResetAction.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore
import io.reactivex.functions.Action

// Shared action; kind selects which lambda body runs.
public class ModifyModeOrPreviewResetAction(@JvmField public final val target: Any, @JvmField public final val kind: Int) : Action {
    public override fun run() {
        // Id 0 leaves edit mode, resetting mode, target message, input text and the modify action
        // together.
        when (this.kind) {
            0 -> {
                val presenter = target as ChatPresenter
                presenter.modifyMode = ChatMessageModifyMode.NoAction
                presenter.modifyMessageId = null
                presenter.viewState.setMessageText("")
                presenter.viewState.setModifyActionAvailable(false)
            }

            else -> {
                // Any id other than 0 lands here, so target must be a DocumentDetailsStore.
                val store = target as DocumentDetailsStore
                // Reads currentState at run time, so it resets the preview of whichever document
                // is current then.
                store.currentState.document.documentPreview.setDefault()
            }
        }
    }
}
