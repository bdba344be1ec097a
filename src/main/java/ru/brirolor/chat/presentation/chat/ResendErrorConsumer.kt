/*
 * Reports each Throwable to the presenter's handler with no message callback; a value that is not
 * a Throwable fails the cast.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

/**
 * Passes errors to the handler without a message callback.
 */
class ResendErrorConsumer(val presenter: ChatPresenter) : Consumer<Any> {

    override fun accept(value: Any) {
        val e = value as Throwable
        presenter.dataErrorHandler.handle(e)
    }
}
