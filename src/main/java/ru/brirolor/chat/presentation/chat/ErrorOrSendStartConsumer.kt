package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendToRecipientStartReducer
import io.reactivex.functions.Consumer

/**
 * Shared consumer: variant 0 handles a connection error of a [ChatPresenter],
 * any other updates the state of a [DocumentCreationStore] when sending starts.
 */
class ErrorOrSendStartConsumer(val target: Any, val variant: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (variant) {
            0 -> {
                val presenter = target as ChatPresenter
                val dataErrorHandler = presenter.dataErrorHandler
                val viewState = presenter.viewState
                // Only variant 0 casts the value, which must then be a Throwable.
                dataErrorHandler.handle(value as Throwable, ConnectionOpenedShowMessage(viewState))
            }
            else -> {
                val store = target as DocumentCreationStore
                // The value is ignored; any emission moves the store to the send-to-recipient
                // state.
                store.setState(SendToRecipientStartReducer)
            }
        }
    }
}
