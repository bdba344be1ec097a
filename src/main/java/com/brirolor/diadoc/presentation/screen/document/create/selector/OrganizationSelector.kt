/*
 * Keeps the department chosen for an in-organisation document as store state, fed not by UI events
 * but by the department screen's replies on the shared dispatcher. At construction it subscribes
 * to the dispatcher, keeps only replies carrying its own key, stores the department and routes
 * back to document creation. handleDepartments is called from outside with the department list and
 * records only whether that list is empty. Every stored change is followed by the two callbacks,
 * so the creation screen re-reads its action and selection state.
 */
package com.brirolor.diadoc.presentation.screen.document.create.selector

import com.brirolor.diadoc.domain.model.common.DepartmentAggregate
import com.brirolor.diadoc.features.document.creation.departmentSelection.Department
import com.brirolor.diadoc.features.document.creation.departmentSelection.DepartmentSelectionContract
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc2.R
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.core.extensions.observeOnUi
import ru.brirolor.messenger.Messenger

/**
 * The twin of ContractorSelector for a document sent inside the organisation: the department of
 * the user's own organisation it goes to. Departments are picked on the department screen, which
 * answers through [departmentDispatcher] under [dispatcherFilterKey]; the user's own department
 * ([employeeDepartmentId]) is not offered. A change of the department asks the creation screen to
 * recheck its actions ([updateActionState]) and to take over the selection ([updateSelectionState]).
 */
class OrganizationSelector(
    val globalRouter: GlobalRouter,
    val resourceProvider: ResourceProvider,
    departmentDispatcher: DepartmentDispatcher,
    val messenger: Messenger,
    val dataErrorHandler: DataErrorHandler,
    val updateActionState: () -> Unit,
    val updateSelectionState: () -> Unit
) : AppBaseStore<DepartmentSelectionContract.Event, DepartmentSelectionContract.State, Nothing>() {

    /**
     * Tags department requests from this instance; picks made for other selectors carry another key
     * and are ignored.
     */
    val dispatcherFilterKey = hashCode()

    var employeeDepartmentId: String = ""

    override fun createInitialState() = DepartmentSelectionContract.State()

    /**
     * Empty because all input arrives through the dispatcher subscription and handleDepartments;
     * events sent to this store are dropped.
     */
    override fun handleEvent(event: DepartmentSelectionContract.Event) {
        // This store reacts to dispatcher updates only
    }

    init {
        // The filter compares each reply's filterKey with this selector's key, so two selectors
        // alive at once never take each other's picks; errors are shown as a snackbar.
        disposeLater(
            departmentDispatcher.observe()
                .filter { it.filterKey == dispatcherFilterKey }
                .observeOnUi()
                .subscribe(
                    {
                        // Navigation back happens even when the pick repeats the current
                        // department and handleDepartmentSelection returns early.
                        handleDepartmentSelection(it.id, it.name)
                        globalRouter.backToDocumentCreation()
                    },
                    { dataErrorHandler.handle(it, messenger::showSnackbar) }
                )
        )
    }

    /**
     * The departments of the organisation other than the user's own: a document can go inside the
     * organisation when there is one.
     */
    fun handleDepartments(departments: List<DepartmentAggregate>) {
        // Only emptiness is kept: a list of one department and a list of fifty give the same
        // state, hasDepartment = true; an empty list gives false.
        setState { copy(hasDepartment = departments.isNotEmpty()) }
    }

    /**
     * Example: picking id D with name N stores Department(D, N) and runs both callbacks; picking D
     * again returns at the first check without touching state or callbacks. With no department
     * stored yet, any id passes the check.
     */
    fun handleDepartmentSelection(departmentId: String, departmentName: String) {
        // Picking the current department again is a no-op
        if (departmentId == currentState.department?.id) return
        // The empty GUID denotes the root department, shown under a localized name
        val name = if (departmentId == ROOT_DEPARTMENT_ID) {
            // For the root id the name from the reply is discarded and the localized resource
            // string is stored instead.
            resourceProvider.getString(R.string.department_root_name)
        } else {
            departmentName
        }
        setState { copy(department = Department(departmentId, name)) }
        // The callbacks run after setState, and action state is rechecked before the selection is
        // taken over.
        updateActionState()
        updateSelectionState()
    }

    private companion object {
        const val ROOT_DEPARTMENT_ID = "00000000-0000-0000-0000-000000000000"
    }
}
