package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/**
 * Passes errors to the handler along with the view's showMessage callback.
 */
class ChatPresenterExternalSyntheticLambda27(val presenter: ChatPresenter) : Consumer<Any> {

    override fun accept(value: Any) {
        val e = value as Throwable
        val dataErrorHandler = presenter.dataErrorHandler
        val viewState = presenter.viewState
        dataErrorHandler.handle(e, viewState::showMessage)
    }
}
