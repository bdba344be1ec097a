/*
 * Keeps a new document's contractor and department in step with picks pushed from other screens. A
 * contractor event replaces the contractor, clears the department and starts a remote department
 * load whose result may preselect one. A department event tagged with this instance's key sets the
 * department directly. Both paths call updateActionState and updateSelectionState on the owner and
 * then return to document creation. The helper classes in this package call back into this store's
 * public members.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import ru.brirolor.core.extensions.observeOnUi
import com.brirolor.diadoc.domain.coordinator.DocumentCreationCoordinator
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.features.document.creation.contractorSelection.ContractorSelectionContract
import com.brirolor.diadoc.features.document.creation.departmentSelection.Department
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.LoadingDispatcher
import com.brirolor.diadoc2.R

import ru.brirolor.auth.extensions.getGlobalRouter
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.messenger.Messenger

import toothpick.ktp.KTP

class ContractorSelector(
    val resourceProvider: ResourceProvider,
    departmentDispatcher: DepartmentDispatcher,
    contractorDispatcher: ContractorDispatcher,
    val messenger: Messenger,
    val dataErrorHandler: DataErrorHandler,
    val documentCreationCoordinator: DocumentCreationCoordinator,
    val loadingDispatcher: LoadingDispatcher,
    val updateActionState: () -> Unit,
    val updateSelectionState: () -> Unit
) : AppBaseStore<ContractorSelectionContract.Event, ContractorSelectionContract.State, Nothing>() {
    /**
     * Router taken from the root Toothpick scope, used after each handled selection to return to
     * document creation.
     */
    val globalRouter: GlobalRouter = KTP.openRootScope().getGlobalRouter()
    /**
     * This instance's hashCode; department events carry a filterKey, and only those equal to this
     * value are handled below.
     */
    val dispatcherFilterKey = hashCode()

    override fun createInitialState(): ContractorSelectionContract.State {
        return ContractorSelectionContract.State()
    }

    override fun handleEvent(event: ContractorSelectionContract.Event) {
        // This store reacts to dispatcher updates only
    }


    init {
        // Only department selections requested by this selector are handled
        compositeDisposable.add(
            departmentDispatcher.observe()
                .filter { it.filterKey == dispatcherFilterKey }
                .observeOnUi()
                .subscribe(
                    {
                        // Applies the picked department first, then returns to document creation.
                        handleDepartmentSelection(it.id, it.name)
                        globalRouter.backToDocumentCreation()
                    },
                    { dataErrorHandler.handle(it, DepartmentObserverSnackbar(messenger)) }
                )
        )

        // Contractor picks are not filtered by key, so every contractor event reaches this store.
        compositeDisposable.add(
            contractorDispatcher.observe()
                .observeOnUi()
                .subscribe(
                    {
                        // Picking the current contractor again keeps its department.
                        if (it.boxId != currentState.contractor?.boxId) {
                            // Reached when the boxIds differ, including when no contractor was set
                            // yet; for example, current box "A" and pick "B" replaces the
                            // contractor and drops the department.
                            setState(ContractorChangeState(it))
                            updateActionState()
                            // The new contractor's departments decide whether one must be picked.
                            it.boxId?.let(::loadDepartments)
                        }
                        // Navigation back happens whether or not the contractor changed.
                        globalRouter.backToDocumentCreation()
                    },
                    { dataErrorHandler.handle(it, ContractorObserverSnackbar(messenger)) }
                )
        )
    }

    /**
     * Fetches the contractor's departments remotely. The loading flag is pushed true on subscribe
     * and false in doFinally, which runs on success, error or disposal. The outcome goes to
     * DepartmentsLoadedConsumer or DepartmentsErrorConsumer.
     */
    private fun loadDepartments(contractorBoxId: String) {
        disposeLater(
            documentCreationCoordinator.departmentCoordinator.getContractorDepartments(RequestStrategy.REMOTE, contractorBoxId)
                .observeOnUi()
                .doOnSubscribe { loadingDispatcher.push(true) }
                .doFinally(LoadingFinishedAction(this))
                .subscribe(DepartmentsLoadedConsumer(this), DepartmentsErrorConsumer(this))
        )
    }

    fun handleDepartmentSelection(departmentId: String, departmentName: String) {
        // Repeating the current department id is a no-op, so no state change or callbacks fire;
        // the method is public because DepartmentsLoadedConsumer preselects through it.
        if (departmentId != currentState.department?.id) {
            // The empty GUID denotes the root department, shown under a localized name
            val name = if (departmentId == "00000000-0000-0000-0000-000000000000") {
                resourceProvider.getString(R.string.department_root_name)
            } else {
                departmentName
            }

            setState { copy(department = Department(departmentId, name)) }
            updateActionState()
            updateSelectionState()
        }
    }
}
