/*
 * Holds the state of a screen that asks for approval or a signature on an attachment. It sets the
 * title, caption and whether "send to recipient" is offered from the context type. It then listens
 * to two dispatchers. An employee pick stores that employee, and a department pick (only those
 * tagged with this instance's key) replaces the department and clears the employee. Each pick
 * returns the router to this screen. Both subscriptions go into the base class's
 * compositeDisposable.
 */
package com.brirolor.diadoc.presentation.screen.document.create.sending

import ru.brirolor.core.extensions.observeOnUi
import androidx.databinding.ObservableBoolean
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.base.BaseViewModel
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc.presentation.screen.employee.EmployeeSelectionDispatcher
import com.brirolor.diadoc2.R
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.livedata.ObservableCompoundField
import ru.brirolor.livedata.ObservableCompoundString
import ru.brirolor.livedata.ObservableString
import timber.log.Timber

class AttachmentSendingViewModel(
    val globalRouter: GlobalRouter,
    val context: AttachmentSendingContext,
    val resourceProvider: ResourceProvider,
    employeeSelectionDispatcher: EmployeeSelectionDispatcher,
    val attachmentSendingDispatcher: AttachmentSendingDispatcher,
    departmentDispatcher: DepartmentDispatcher,
) : BaseViewModel() {

    val title = ObservableCompoundString(resourceProvider::getString)
    val caption = ObservableCompoundString(resourceProvider::getString)
    val comment = ObservableString()
    val employee = ObservableCompoundField<String, String>()
    val department = ObservableCompoundField<String, String>()
    val isLoading = ObservableBoolean()
    val isResolving = ObservableBoolean()
    val isResolveEnabled = ObservableBoolean()
    val isEmployeeSelectable = ObservableBoolean()
    /**
     * Starts checked, but the option only shows when isSendToRecipientAvailable is set in init.
     */
    val isSendToRecipientChecked = ObservableBoolean(true)
    val isSendToRecipientAvailable = ObservableBoolean(false)

    // Used to accept only the department selections requested by this view model
    val dispatcherFilterKey = hashCode()

    init {
        // APPROVEMENT never offers sending to the recipient; SIGNING offers it only when the
        // context's feature flag is true.
        when (context.type) {
            AttachmentSendingContext.Type.APPROVEMENT -> {
                title.setValue(R.string.document_request_approvement_title)
                caption.setValue(R.string.document_request_approvement_caption)
                isSendToRecipientAvailable.set(false)
            }
            AttachmentSendingContext.Type.SIGNING -> {
                title.setValue(R.string.document_request_signature_title)
                caption.setValue(R.string.document_request_signature_caption)
                isSendToRecipientAvailable.set(context.hasAllowApprovementSignaturesFeature)
            }
        }

        compositeDisposable.add(
            employeeSelectionDispatcher
                .observe()
                .observeOnUi()
                .subscribe(
                    {
                        // Name and id are stored as a pair; department uses the same shape, and
                        // its stored value is the id compared below.
                        employee.set(it.name, it.id)
                        navigateBackToCurrentScreen()
                    },
                    Timber::e,
                )
        )

        compositeDisposable.add(
            departmentDispatcher
                .observe()
                .filter { it.filterKey == dispatcherFilterKey }
                .observeOnUi()
                .subscribe(
                    {
                        // A different department drops the colleague chosen in the previous one.
                        if (it.id != department.value.get()) {
                            employee.set(null, null)
                            department.set(it.name, it.id)
                            // Resolving and picking an employee become possible only once a
                            // department is set. Picking the same department id again skips this
                            // block, keeps the employee, and only navigates back.
                            isResolveEnabled.set(true)
                            isEmployeeSelectable.set(true)
                        }
                        navigateBackToCurrentScreen()
                    },
                    Timber::e,
                )
        )
    }

    /**
     * Returns the back stack to the AttachmentSending screen built from this same context, closing
     * the selection screens opened above it.
     */
    fun navigateBackToCurrentScreen() {
        globalRouter.router.backTo(Screens.AttachmentSending(context))
    }
}
