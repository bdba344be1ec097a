/*
 * An Action run when editing ends. It resets the presenter fields and the view together, so the
 * next send counts as a new message.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

/** Leaves message editing mode and clears the input. */
class ModifyModeResetAction(val presenter: ChatPresenter) : Action {

    override fun run() {
        // Clears the editing state together with the view's input and edit action.
        presenter.modifyMode = ChatMessageModifyMode.NoAction
        presenter.modifyMessageId = null
        presenter.viewState.setMessageText("")
        presenter.viewState.setModifyActionAvailable(false)
    }
}
