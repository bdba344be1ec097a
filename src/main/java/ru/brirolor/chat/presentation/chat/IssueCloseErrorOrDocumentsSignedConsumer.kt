/*
 * Merges a chat issue-closing error handler with a document creation completion step. The error
 * path wraps the view state in ShowIssueCloseMessage for the handler. The completion path returns
 * to the root screen and then shows a fixed snackbar.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc2.R
import io.reactivex.functions.Consumer

public class IssueCloseErrorOrDocumentsSignedConsumer(@JvmField public final val target: Any, @JvmField public final val kind: Int) : Consumer<Any?> {
    public override fun accept(value: Any?) {
        // Id 0 needs a ChatPresenter and a Throwable. Any other id needs a DocumentCreationStore,
        // and value is ignored.
        when (this.kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val e = value as Throwable
                presenter.dataErrorHandler.handle(e, ShowIssueCloseMessage(presenter.viewState))
            }

            else -> {
                val store = target as DocumentCreationStore
                store.navigateBackToRootScreen()
                store.messenger.showSnackbar(R.string.document_creation_action_sign_resolution)
            }
        }
    }
}
