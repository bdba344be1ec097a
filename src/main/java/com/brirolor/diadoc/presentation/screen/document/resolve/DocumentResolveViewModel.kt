/*
 * State for the resolve screen. In init the title, the comment hint and the button text are chosen
 * from the context's action. Comment, isLoading and isResolving start empty or false and are left
 * to the binding. The binding drives documentResolveCoordinator, and this class reacts only to the
 * outcome: it leaves through SessionInteractorAction or shows the error.
 */
package com.brirolor.diadoc.presentation.screen.document.resolve

import androidx.databinding.ObservableBoolean
import com.brirolor.diadoc.domain.coordinator.DocumentResolveCoordinator
import com.brirolor.diadoc.domain.interactor.SessionInteractorAction
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc2.R
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.ObservableString
import ru.brirolor.messenger.Messenger

/**
 * Approving or disapproving a document the user was asked to resolve, with a comment. The binding
 * posts the resolution through [documentResolveCoordinator] and reports back through [onResolved]
 * and [onResolveError].
 */
class DocumentResolveViewModel(
    val globalRouter: GlobalRouter,
    val context: DocumentActionContext,
    private val messenger: Messenger,
    resourceProvider: ResourceProvider,
    private val dataErrorHandler: DataErrorHandler,
    val documentResolveCoordinator: DocumentResolveCoordinator
) : BaseViewModel() {

    val title = ObservableString()
    val commentHint = ObservableString()
    val action = ObservableString()
    val comment = ObservableString()
    val isLoading = ObservableBoolean()
    val isResolving = ObservableBoolean()

    init {
        // Only ResolveDocumentWithApprove picks the approve texts; every other action, not just
        // disapproval, gets the disapprove set.
        val isApprove = context.action == DocumentAction.ResolveDocumentWithApprove
        title.set(resourceProvider.getString(if (isApprove) R.string.document_resolve_approve_title else R.string.document_resolve_disapprove_title))
        commentHint.set(resourceProvider.getString(if (isApprove) R.string.document_resolve_approve_comment_hint else R.string.document_resolve_disapprove_comment_hint))
        action.set(resourceProvider.getString(if (isApprove) R.string.document_resolve_approve_action else R.string.document_resolve_disapprove_action))
    }

    /** The resolution is posted: back to the document's card. */
    fun onResolved() {
        SessionInteractorAction(this, 1).run()
    }

    fun onResolveError(throwable: Throwable) {
        // The error becomes a snackbar; nothing here clears the comment or leaves the screen.
        dataErrorHandler.handle(throwable, messenger::showSnackbar)
    }
}
