package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendAndPatchMessageSnackbar
import io.reactivex.functions.Consumer

/**
 * Shared consumer: variant 0 starts the chat coordinator of a [ChatPresenter] on connection,
 * any other handles an error of a [DocumentCreationStore].
 */
class ConnectionStartOrErrorConsumer(val target: Any, val variant: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (variant) {
            0 -> {
                val presenter = target as ChatPresenter
                // Variant 0 ignores the value, so any emission starts the coordinator.
                presenter.chatCoordinator.start()
            }
            else -> {
                val store = target as DocumentCreationStore
                val dataErrorHandler = store.dataErrorHandler
                // Here the value must be a Throwable and the target a DocumentCreationStore, or
                // the casts throw.
                dataErrorHandler.handle(value as Throwable, SendAndPatchMessageSnackbar(store.messenger))
            }
        }
    }
}
