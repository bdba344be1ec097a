/*
 * Merges two callbacks: the chat presenter's technician-connection error handler and the
 * contractor selector's reaction to a chosen contractor. For a new contractor it updates the
 * state, starts a department reload delivered on the main thread with loading shown while it runs,
 * registers the subscription, and refreshes the action and selection state. In every case it then
 * returns to document creation.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.presentation.screen.contractor.ContractorSelection
import com.brirolor.diadoc.presentation.screen.document.create.selector.ContractorSelector
import com.brirolor.diadoc.presentation.screen.document.create.selector.ContractorChangeState
import com.brirolor.diadoc.presentation.screen.document.create.selector.DepartmentsErrorConsumer
import com.brirolor.diadoc.presentation.screen.document.create.selector.DepartmentsLoadedConsumer
import com.brirolor.diadoc.presentation.screen.document.create.selector.LoadingFinishedAction
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

public class TechnicianConnectionErrorOrContractorSelectionConsumer(@JvmField public final val target: Any, @JvmField public final val kind: Int) : Consumer<Any?> {
    public override fun accept(value: Any?) {
        when (this.kind) {
            0 -> {
                val presenter = target as ChatPresenter
                val e = value as Throwable
                presenter.dataErrorHandler.handle(e, ShowTechnicianConnectionMessage(presenter.viewState))
            }

            else -> {
                val selector = target as ContractorSelector
                val selection = value as ContractorSelection
                val contractor = selector.currentState.contractor
                // Compares box ids. A null current contractor never matches a non-null box id, but
                // two null box ids count as unchanged.
                if (selection.boxId != contractor?.boxId) {
                    selector.setState(ContractorChangeState(selection))
                    val boxId = selection.boxId
                    val documentCreationCoordinator = selector.documentCreationCoordinator
                    // Reload departments for the newly chosen contractor, or the default ones when it has no box
                    val source = if (boxId != null)
                        documentCreationCoordinator.departmentCoordinator.getContractorDepartments(RequestStrategy.REMOTE, boxId)
                    else
                        documentCreationCoordinator.departmentCoordinator.getDepartments(RequestStrategy.REMOTE)
                    // doOnSubscribe pushes loading on through ErrorMessageOrLoadingConsumer kind
                    // 1, and LoadingFinishedAction runs after the stream terminates, whether it
                    // succeeds or fails.
                    val disposable = source
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ErrorMessageOrLoadingConsumer(selector, 1))
                        .doAfterTerminate(LoadingFinishedAction(selector))
                        .subscribe(DepartmentsLoadedConsumer(selector), DepartmentsErrorConsumer(selector))
                    // Adding the subscription to the selector's composite ties the request to the
                    // selector's disposal.
                    selector.compositeDisposable.add(disposable)
                    // These refreshes run right after subscribing. Results are delivered through
                    // the main thread scheduler, so they come after this point.
                    selector.updateActionState.invoke()
                    selector.updateSelectionState.invoke()
                }
                selector.globalRouter.backToDocumentCreation()
            }
        }
    }
}
