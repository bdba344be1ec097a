/*
 * Action that clears the loading flag of the chat message with the given id.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

class ChatMessageLoadingFinishedAction(val presenter: ChatPresenter, val id: String) : Action {

    override fun run() {
        presenter.viewState.setChatMessageLoading(id, false)
    }
}
