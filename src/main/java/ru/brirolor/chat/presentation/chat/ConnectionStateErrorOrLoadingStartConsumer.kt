/*
 * One Consumer for three callbacks picked by kind: a chat connection-state error, a document
 * creation store moving into its send-to-approve start state, and the organization list entering
 * loading.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.SendToApproveStartReducer
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel
import io.reactivex.functions.Consumer

public class ConnectionStateErrorOrLoadingStartConsumer(@JvmField public final val target: Any, @JvmField public final val kind: Int) : Consumer<Any?> {
    public override fun accept(value: Any?) {
        // Id 0 handles a presenter error. Id 1 updates store state, and any other id sets the view
        // model loading; both of these ignore value.
        when (this.kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val e = value as Throwable
                // ConnectionStateShowMessage wraps the view state, so the handler reports through
                // the chat screen.
                presenter.dataErrorHandler.handle(e, ConnectionStateShowMessage(presenter.viewState))
            }

            1 -> {
                val store = target as DocumentCreationStore
                // Applies a shared singleton update, so nothing from value is used.
                store.setState(SendToApproveStartReducer)
            }

            else -> {
                val model = target as OrganizationListViewModel
                // Only turns loading on; it stays set until some other code clears it.
                model.isLoading.set(true)
            }
        }
    }
}
