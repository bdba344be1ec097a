/*
 * Drives the screen for requesting either approval or a signature on a document, picking its title
 * and caption from the action in the context. In init it loads the document, enables resolving
 * only on success and sends failures to the error handler with a snackbar callback. It also
 * listens for employee and department picker results, updates the chosen fields and returns the
 * router to this screen. Every subscription is added to compositeDisposable.
 */
package com.brirolor.diadoc.presentation.screen.document.approve

import ru.brirolor.core.extensions.observeOnUi
import androidx.databinding.ObservableBoolean

import com.brirolor.diadoc.domain.coordinator.DocumentApproveCoordinator
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.presentation.screen.employee.EmployeeSelectionDispatcher
import com.brirolor.diadoc2.R

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.ObservableCompoundField
import ru.brirolor.livedata.ObservableCompoundString
import ru.brirolor.livedata.ObservableString
import ru.brirolor.messenger.Messenger

import timber.log.Timber

class DocumentApprovementViewModel constructor(
    val globalRouter: GlobalRouter,
    val context: DocumentActionContext,
    val messenger: Messenger,
    val dataErrorHandler: DataErrorHandler,
    val resourceProvider: ResourceProvider,
    documentInteractor: DocumentInteractor,
    val documentApproveCoordinator: DocumentApproveCoordinator,
    employeeSelectionDispatcher: EmployeeSelectionDispatcher,
    departmentDispatcher: DepartmentDispatcher
) : BaseViewModel() {

    /**
     * Both texts hold string resource ids that are turned into text through
     * resourceProvider::getString, so setValue takes an Int resource id.
     */
    val title: ObservableCompoundString<Int> = ObservableCompoundString(resourceProvider::getString)
    val caption: ObservableCompoundString<Int> = ObservableCompoundString(resourceProvider::getString)
    val comment = ObservableString()
    val employee = ObservableCompoundField<String, String>()
    val department = ObservableCompoundField<String, String>()
    val documentSendingCaption = ObservableString()
    val isLoading = ObservableBoolean()
    val isResolving = ObservableBoolean()
    val isResolveEnabled = ObservableBoolean()
    val isDocumentSendingChecked = ObservableBoolean()
    val isDocumentSendingAvailable = ObservableBoolean()
    val isEmployeeSelectable = ObservableBoolean()

    /**
     * Department results carry a filterKey, and only results whose key equals this instance's hash
     * code are handled.
     */
    val dispatcherFilterKey = hashCode()

    init {
        // Any action other than RequestDocumentApprovement gets the signature title and caption.
        if (context.action == DocumentAction.RequestDocumentApprovement) {
            title.setValue(R.string.document_request_approvement_title)
            caption.setValue(R.string.document_request_approvement_caption)
        } else {
            title.setValue(R.string.document_request_signature_title)
            caption.setValue(R.string.document_request_signature_caption)
        }

        // The loaded document itself is unused: success only sets isResolveEnabled, so it stays
        // false if loading fails. isLoading goes true on subscribe and false after success or
        // error.
        compositeDisposable.add(documentInteractor.getDocument(context.documentKey)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe(
                { isResolveEnabled.set(true) },
                { dataErrorHandler.handle(it, InitDocumentSnackbarFunction(messenger)) }
            ))

        // Unlike department results, employee results are not filtered by key, so every emitted
        // selection replaces the current employee; the picker closes back to this screen.
        compositeDisposable.add(employeeSelectionDispatcher
            .observe()
            .observeOnUi()
            .subscribe({
                employee.set(it.name, it.id)
                // Returning to the existing approvement screen with the same context removes the
                // picker screens above it.
                globalRouter.router.backTo(Screens.DocumentApprovement(context))
            }, Timber::e))

        compositeDisposable.add(departmentDispatcher
            .observe()
            // Only selections requested by this screen are handled here
            .filter { it.filterKey == dispatcherFilterKey }
            .observeOnUi()
            .subscribe({
                // department.value holds the id. If the current id is "A", picking "B" clears the
                // employee, stores B and enables resolving and employee selection. Picking "A"
                // again changes nothing and only navigates back.
                if (it.id != department.value.get()) {
                    employee.set(null, null)
                    department.set(it.name, it.id)
                    isResolveEnabled.set(true)
                    isEmployeeSelectable.set(true)
                }
                globalRouter.router.backTo(Screens.DocumentApprovement(context))
            }, Timber::e))
    }
}
