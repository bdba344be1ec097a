/*
 * Consumes one RxJava result whose meaning is fixed by classId. With 0, the item is an upload
 * error for a ChatFilePresenter. It is mapped to a toast exactly as ChatFilePresenter.onError
 * does. Any other classId treats the item as a DocumentCreationInfo and loads it into a
 * DocumentCreationStore in a fixed order: signer info, available actions, the
 * approvement-signature flag, then the organization and contractor selectors. Each selector is
 * refreshed only after its own data is applied.
 */
package ru.brirolor.chat.presentation.chat

import com.brirolor.diadoc.domain.model.document.filter.Feature
import com.brirolor.diadoc.presentation.model.DocumentCreationInfo
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.presentation.screen.document.create.ShowInfoActionsReducer
import com.brirolor.diadoc.presentation.screen.document.create.ShowInfoSignerReducer
import com.brirolor.diadoc.presentation.screen.document.create.selector.SetupHasContractorsState
import com.brirolor.diadoc2.R
import io.reactivex.functions.Consumer
import java.io.FileNotFoundException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException
import ru.brirolor.chat.ChatMissingIssueException

class ChatFileResultConsumer(
    private val classId: Int,
    private val target: Any
) : Consumer<Any> {

    override fun accept(item: Any) {
        when (classId) {
            0 -> {
                val target = target as ChatFilePresenter
                val error = item as Throwable
                val showToast = target.viewState::showToast
                // File system errors get their own messages; NoSuchFileException must be checked before FileSystemException
                when (error) {
                    is ChatMissingIssueException -> target.dataErrorHandler.handleErrorInternal(error, showToast, R.string.ru_brirolor_chat_error_file_upload_issue_missing)
                    is FileNotFoundException, is NoSuchFileException -> target.dataErrorHandler.handleErrorInternal(error, showToast, R.string.ru_brirolor_chat_error_file_upload_file_not_found)
                    is FileSystemException -> target.dataErrorHandler.handleErrorInternal(error, showToast, R.string.ru_brirolor_chat_error_file_upload_filesystem)
                    else -> target.dataErrorHandler.handle(error, showToast, R.string.ru_brirolor_chat_error_file_upload)
                }
            }
            else -> {
                val target = target as DocumentCreationStore
                val documentCreationInfo = item as DocumentCreationInfo

                // Null when signingInitInfo is absent. The same value goes to both
                // ShowInfoSignerReducer and ShowInfoActionsReducer.
                val certificate = documentCreationInfo.signingInitInfo?.let { it.certificate }
                target.setState(ShowInfoSignerReducer(certificate))

                // Written before ShowInfoActionsReducer runs, and that reducer receives the store
                // itself.
                target.employeeDepartmentId = documentCreationInfo.employee.let { it.departmentId }
                target.setState(
                    ShowInfoActionsReducer(
                        target,
                        certificate,
                        documentCreationInfo
                    )
                )
                // True only when the feature list contains AllowApprovementSignatures.
                target.hasAllowApprovementSignaturesFeature = documentCreationInfo.features.let { it.contains(Feature.AllowApprovementSignatures) }

                val departments = documentCreationInfo.departments
                val organizationSelector = target.organizationSelector
                val departmentId = documentCreationInfo.employee.let { it.departmentId }
                with(organizationSelector) {
                    employeeDepartmentId = departmentId
                    // The employee's own department is removed from the choices. For example,
                    // departments A and B with the employee in A leave just B.
                    val filteredDepartments = departments.filterNot { it.let { it.id } == departmentId }
                    handleDepartments(filteredDepartments)
                    // If exactly one department remains it is preselected. With zero or several
                    // remaining, nothing is chosen.
                    filteredDepartments.singleOrNull()?.let { singleDepartment ->
                        handleDepartmentSelection(singleDepartment.id, singleDepartment.name)
                    }
                    // Refreshes the selector after the list and any preselection are applied.
                    updateSelectionState.invoke()
                }

                val contractorSelector = target.contractorSelector
                val hasContractors = documentCreationInfo.hasContractors
                with(contractorSelector) {
                    // The contractor selector only learns whether any contractors exist.
                    setState(
                        SetupHasContractorsState(
                            hasContractors,
                        )
                    )
                    // Refreshes the contractor selector after its state is set.
                    updateSelectionState.invoke()
                }

            }
        }
    }
}
