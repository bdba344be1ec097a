package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendToApproveSnackbar
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel
import io.reactivex.functions.Consumer
import ru.brirolor.chat.entity.ChatMessageInfo

public class `ChatPresenter$$ExternalSyntheticLambda13`(@JvmField public final val `f$0`: Any, @JvmField public final val `$r8$classId`: Int) : Consumer<Any?> {
    public override fun accept(p0: Any?) {
        when (this.`$r8$classId`) {
            0 -> {
                // At runtime only the function type is checked, not its parameter type. The
                // explicit cast of p0 below is what enforces ChatMessageInfo.
                val handler = `f$0` as (ChatMessageInfo) -> Unit
                val info = p0 as ChatMessageInfo
                handler.invoke(info)
            }

            1 -> {
                val store = `f$0` as DocumentCreationStore
                val e = p0 as Throwable
                store.dataErrorHandler.handle(e, SendToApproveSnackbar(store.messenger))
            }

            else -> {
                val model = `f$0` as OrganizationListViewModel
                val e = p0 as Throwable
                // Like case 1, the error goes to that screen's handler with a callback bound to
                // its own messenger.
                model.dataErrorHandler.handle(e, model.messenger::showSnackbar)
            }
        }
    }
}
