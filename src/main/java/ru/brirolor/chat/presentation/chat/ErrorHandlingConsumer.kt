/*
 * Sends an error to the data error handler of either a ChatPresenter or a DocumentCreationStore.
 * Variant 0 selects the presenter branch, and any other number selects the store branch.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendToSignSnackbar
import io.reactivex.functions.Consumer

/** Shared error consumer: variant 0 serves a [ChatPresenter], any other a [DocumentCreationStore]. */
class ErrorHandlingConsumer(val target: Any, val variant: Int) : Consumer<Any> {

    /**
     * Both branches cast the value to Throwable and the target to the type the variant implies. A
     * mismatch throws ClassCastException.
     */
    override fun accept(value: Any) {
        when (variant) {
            0 -> {
                val presenter = target as ChatPresenter
                val dataErrorHandler = presenter.dataErrorHandler
                val viewState = presenter.viewState
                dataErrorHandler.handle(value as Throwable, ShowMessagesMessage(viewState))
            }
            else -> {
                val store = target as DocumentCreationStore
                val dataErrorHandler = store.dataErrorHandler
                val messenger = store.messenger
                dataErrorHandler.handle(value as Throwable, SendToSignSnackbar(messenger))
            }
        }
    }
}
