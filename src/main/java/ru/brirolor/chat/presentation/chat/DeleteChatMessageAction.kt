/*
 * Action that deletes the chat message with the given id from the view state.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

class DeleteChatMessageAction(val presenter: ChatPresenter, val id: String) : Action {

    override fun run() {
        presenter.viewState.deleteChatMessage(id)
    }
}
