package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore
import io.reactivex.functions.Action

// Shared action; $r8$classId selects which lambda body runs.
public class `ChatPresenter$$ExternalSyntheticLambda0`(@JvmField public final val `f$0`: Any, @JvmField public final val `$r8$classId`: Int) : Action {
    public override fun run() {
        // Id 0 leaves edit mode, resetting mode, target message, input text and the modify action
        // together.
        when (this.`$r8$classId`) {
            0 -> {
                val presenter = `f$0` as ChatPresenter
                presenter.modifyMode = ChatMessageModifyMode.NoAction
                presenter.modifyMessageId = null
                presenter.viewState.setMessageText("")
                presenter.viewState.setModifyActionAvailable(false)
            }

            else -> {
                // Any id other than 0 lands here, so f$0 must be a DocumentDetailsStore.
                val store = `f$0` as DocumentDetailsStore
                store.currentState.document.documentPreview.setDefault()
            }
        }
    }
}
