/*
 * Action that tells the view state to resend the chat message with the given id.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

class ResendChatMessageAction(val presenter: ChatPresenter, val id: String) : Action {

    override fun run() {
        presenter.viewState.resendChatMessage(id)
    }
}
