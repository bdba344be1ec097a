package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendToApproveStartReducer
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel
import io.reactivex.functions.Consumer

public class `ChatPresenter$$ExternalSyntheticLambda12`(@JvmField public final val `f$0`: Any, @JvmField public final val `$r8$classId`: Int) : Consumer<Any?> {
    public override fun accept(p0: Any?) {
        // Id 0 handles a presenter error. Id 1 updates store state, and any other id sets the view
        // model loading; both of these ignore p0.
        when (this.`$r8$classId`) {
            0 -> {
                val presenter = `f$0` as ChatPresenter
                val e = p0 as Throwable
                presenter.dataErrorHandler.handle(e, ConnectionStateShowMessage(presenter.viewState))
            }

            1 -> {
                val store = `f$0` as DocumentCreationStore
                // Applies a shared singleton update, so nothing from p0 is used.
                store.setState(SendToApproveStartReducer)
            }

            else -> {
                val model = `f$0` as OrganizationListViewModel
                model.isLoading.set(true)
            }
        }
    }
}
