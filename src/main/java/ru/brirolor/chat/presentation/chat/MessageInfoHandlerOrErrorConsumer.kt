/*
 * Merges three callbacks. One forwards a chat message info to a stored handler function. The other
 * two are error paths for the document creation store and the organization list, each reporting
 * through its own messenger. kind picks the branch, and 0 is the only branch that does not expect
 * a Throwable.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendToApproveSnackbar
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel
import io.reactivex.functions.Consumer
import ru.brirolor.chat.entity.ChatMessageInfo

public class MessageInfoHandlerOrErrorConsumer(@JvmField public final val target: Any, @JvmField public final val kind: Int) : Consumer<Any?> {
    public override fun accept(value: Any?) {
        when (this.kind) {
            0 -> {
                // At runtime only the function type is checked, not its parameter type. The
                // explicit cast of value below is what enforces ChatMessageInfo.
                val handler = target as (ChatMessageInfo) -> Unit
                val info = value as ChatMessageInfo
                handler.invoke(info)
            }

            1 -> {
                val store = target as DocumentCreationStore
                val e = value as Throwable
                // SendToApproveSnackbar wraps the store's messenger as the target for the
                // handler's message.
                store.dataErrorHandler.handle(e, SendToApproveSnackbar(store.messenger))
            }

            else -> {
                val model = target as OrganizationListViewModel
                val e = value as Throwable
                // Like case 1, the error goes to that screen's handler with a callback bound to
                // its own messenger.
                model.dataErrorHandler.handle(e, model.messenger::showSnackbar)
            }
        }
    }
}
