package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendToRecipientSnackbar
import com.brirolor.diadoc2.R
import io.reactivex.functions.Consumer
import ru.brirolor.chat.entity.ChatConnection

public class `ChatPresenter$$ExternalSyntheticLambda11`(@JvmField public final val `f$0`: Any, @JvmField public final val `$r8$classId`: Int) : Consumer<Any?> {
    public override fun accept(p0: Any?) {
        when (this.`$r8$classId`) {
            0 -> {
                val presenter = `f$0` as ChatPresenter
                val connection = p0 as ChatConnection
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
                presenter.viewState.setScreenStatus(status)
            }

            else -> {
                val store = `f$0` as DocumentCreationStore
                // Any id other than 0 lands here, so p0 must be a Throwable.
                val e = p0 as Throwable
                store.dataErrorHandler.handle(e, SendToRecipientSnackbar(store.messenger))
            }
        }
    }
}
