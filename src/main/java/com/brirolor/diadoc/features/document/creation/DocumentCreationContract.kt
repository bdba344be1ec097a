/*
 * Defines the MVI contract of the document creation screen as three nested type families. Event
 * covers user input, from choosing a recipient type or toggling power-of-attorney use to deleting
 * or editing an attachment. SideEffect carries one-off navigation requests, most of them with the
 * context object the target screen needs. State is one immutable snapshot combining recipient
 * selection, attachments, loading flags and dialog visibility.
 */
package com.brirolor.diadoc.features.document.creation

import com.brirolor.diadoc.features.document.creation.contractorSelection.ContractorSelectionContract
import com.brirolor.diadoc.features.document.creation.departmentSelection.DepartmentSelectionContract
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.PowerOfAttorneyUiModel
import com.brirolor.diadoc.presentation.model.Attachment
import com.brirolor.diadoc.presentation.screen.contractor.ContractorContext
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationActionItemViewModel
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationAction
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditContext
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import ru.brirolor.chat.ChatManager
import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiSideEffect
import ru.brirolor.core_mvi.UiState

/**
 * Serves only as a namespace, so the nested types read as DocumentCreationContract.Event,
 * SideEffect and State.
 */
object DocumentCreationContract {

    /**
     * Events without a payload are singleton objects, so when branches match them by identity; the
     * data classes carry the attachment, action or choice involved.
     */
    sealed class Event : UiEvent {
        object AttorneyLinkClick : Event()
        object OpenSupportChat : Event()
        object HideDialog : Event()
        object ChooseContractor : Event()
        object ChooseDepartment : Event()
        data class DeleteAttachment(val attachment: Attachment) : Event()
        data class EditDocumentClicked(val document: Attachment) : Event()
        /**
         * The action is nullable, so any handler of this event must accept a click that carries no
         * CreationAction.
         */
        data class ActionClicked(val action: CreationAction?) : Event()
        data class RecipientTypeChanged(val recipientType: RecipientType) : Event()
        data class PowerOfAttorneyUsageChanged(val isUsed: Boolean): Event()
    }

    /**
     * Targets without parameters are objects; the rest wrap what the destination needs, usually a
     * context, except NavigateToChat, which passes a ChatManager instance itself.
     */
    sealed class SideEffect: UiSideEffect {
        object NavigateToInternalAsRoot : SideEffect()
        object NavigateToOutgoingAsRoot : SideEffect()
        object NavigateBackToDocumentCreation: SideEffect()
        data class NavigateToDocumentEdit(val context: DocumentEditContext): SideEffect()
        data class NavigateDepartmentSelection(val context: DepartmentContext) : SideEffect()
        data class NavigateContractorSelection(val context: ContractorContext) : SideEffect()
        data class NavigateToAttachmentSending(val context: AttachmentSendingContext) : SideEffect()
        data class NavigateToDss(val context: DssCryptoContext) : SideEffect()
        data class NavigateToChat(val chatManager: ChatManager) : SideEffect()
    }

    /**
     * Both organizationRecipient and contractorRecipient are held at once whatever sendTo is, so a
     * copy that changes only sendTo keeps the other selection. With every field defaulted, State()
     * has Contractor as recipient type, no documents, nothing loading and showSignErrorDialog,
     * showUploadErrorDialog and showPermissionDeniedDialog false.
     */
    data class State(
        val title: String = "",
        val sendTo: RecipientType = RecipientType.Contractor,
        val organizationRecipient: DepartmentSelectionContract.State = DepartmentSelectionContract.State(),
        val contractorRecipient: ContractorSelectionContract.State = ContractorSelectionContract.State(),
        val powerOfAttorney: PowerOfAttorneyUiModel = PowerOfAttorneyUiModel(),
        val recipient: String = "",
        val signer: String = "",
        val documents: List<Attachment> = emptyList(),
        val isLoading: Boolean = false,
        val isDocumentUploading: Boolean = false,
        val actionsIsAvailable: Boolean = false,
        val signingAction: DocumentCreationActionItemViewModel? = null,
        val resolveAction: DocumentCreationActionItemViewModel? = null,
        val showSignErrorDialog: Boolean = false,
        val showUploadErrorDialog: Boolean = false,
        val uploadTooLargeFileErrorDialogInfo: UploadTooLargeFileErrorDialogInfo = UploadTooLargeFileErrorDialogInfo(false, ""),
        val showPermissionDeniedDialog: Boolean = false,
    ) : UiState
}
