/*
 * A single-purpose error consumer for the chat presenter. value must be a Throwable, or the cast
 * throws.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/**
 * Passes errors to the handler along with the view's showMessage callback.
 */
class ErrorMessageConsumer(val presenter: ChatPresenter) : Consumer<Any> {

    override fun accept(value: Any) {
        val e = value as Throwable
        presenter.dataErrorHandler.handle(e, presenter.viewState::showMessage)
    }
}
