/*
 * Action that turns off the chat file screen's loading indicator, as run by
 * ChatFilePresenter.onTerminate.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Action

class ChatFileLoadingOffAction(
    private val presenter: ChatFilePresenter,
) : Action {

    override fun run() {
        presenter.viewState.setLoading(false)
    }
}
