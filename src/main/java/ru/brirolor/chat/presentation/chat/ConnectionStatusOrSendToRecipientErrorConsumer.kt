/*
 * Merges two callbacks. One maps each chat connection state to a status string on the chat screen.
 * The other reports a document creation store's send-to-recipient error through a snackbar. kind 0
 * selects the chat branch.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendToRecipientSnackbar
import com.brirolor.diadoc2.R
import io.reactivex.functions.Consumer
import ru.brirolor.chat.entity.ChatConnection

public class ConnectionStatusOrSendToRecipientErrorConsumer(@JvmField public final val target: Any, @JvmField public final val kind: Int) : Consumer<Any?> {
    public override fun accept(value: Any?) {
        when (this.kind) {
            0 -> {
                val presenter = target as ChatPresenter
                // value must be a ChatConnection; any other type fails the cast before the status
                // changes.
                val connection = value as ChatConnection
                // Failed shows the same status text as Closed. This when covers every connection
                // state, so a new state must be added here.
                val status = when (connection) {
                    ChatConnection.Closing -> R.string.ru_brirolor_chat_connection_closing
                    ChatConnection.Opened -> R.string.ru_brirolor_chat_connection_opened
                    ChatConnection.Closed, is ChatConnection.Failed -> R.string.ru_brirolor_chat_connection_closed
                }
                // Only failures reach the error handler, and this happens before the status is
                // updated.
                if (connection is ChatConnection.Failed) {
                    presenter.dataErrorHandler.handle(connection.throwable)
                }
                // For example, Failed(e) first sends e to the handler and then sets the closed
                // string, the same one that Closed gives.
                presenter.viewState.setScreenStatus(status)
            }

            else -> {
                val store = target as DocumentCreationStore
                // Any id other than 0 lands here, so value must be a Throwable.
                val e = value as Throwable
                // SendToRecipientSnackbar wraps the store's messenger as the target for the
                // handler's message.
                store.dataErrorHandler.handle(e, SendToRecipientSnackbar(store.messenger))
            }
        }
    }
}
