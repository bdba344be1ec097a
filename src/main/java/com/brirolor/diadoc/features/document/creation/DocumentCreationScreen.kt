/*
 * Builds the document-creation screen from a store: the store's UI state is drawn by
 * DocumentCreationContent and four error dialogs, user actions go back to the store as events, and
 * the store's side effects are turned into router navigation. Data moves in a loop: uiState is
 * collected into Compose state, callbacks post events, and the store answers with new state or a
 * side effect. Side effects are read in one LaunchedEffect, separate from drawing. Each dialog
 * closes through store.onHideDialog, while its confirm button either posts an event or navigates.
 */
package com.brirolor.diadoc.features.document.creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource

import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateBackToDocumentCreation
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateContractorSelection
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateDepartmentSelection
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateToAttachmentSending
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateToChat
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateToDocumentEdit
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateToDss
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateToInternalAsRoot
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract.SideEffect.NavigateToOutgoingAsRoot
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.commonViews.AppAlertDialog
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc2.R

import kotlinx.coroutines.flow.collectLatest

import ru.brirolor.auth.extensions.getGlobalRouter
import ru.brirolor.auth.presentation.extensions.onHideDialog

import toothpick.ktp.KTP

/**
 * Callers may omit the router; the default is resolved through the root Toothpick scope on each
 * call of this composable.
 */
@Composable
fun DocumentCreationScreen(
    store: DocumentCreationStore,
    onAddAttachmentClicked: () -> Unit,
    router: GlobalRouter = KTP.openRootScope().getGlobalRouter()
) {
    // Each new uiState value triggers recomposition, and the same snapshot is passed to the
    // content and to every dialog.
    val state by store.uiState.collectAsState()

    // Most callbacks only wrap their argument in a store event. Adding an attachment is handed
    // back to the caller, and back navigation calls the router directly, so the store is not told
    // about either.
    DocumentCreationContent(
        state = state,
        onPowerOfAttorneyUsageChanged = {
            store.setEvent(
                DocumentCreationContract.Event.PowerOfAttorneyUsageChanged(
                    it
                )
            )
        },
        onRecipientTypeChanged = { store.setEvent(DocumentCreationContract.Event.RecipientTypeChanged(it)) },
        navigateToDocumentEditing = { store.setEvent(DocumentCreationContract.Event.EditDocumentClicked(it)) },
        onActionClick = {
            store.setEvent(
                DocumentCreationContract.Event.ActionClicked(
                    it
                )
            )
        },
        onAddAttachmentClicked = onAddAttachmentClicked,
        onDeleteAttachmentClicked = { store.setEvent(DocumentCreationContract.Event.DeleteAttachment(it)) },
        navigateToDepartmentSelection = { store.setEvent(DocumentCreationContract.Event.ChooseDepartment) },
        navigateToContractorSelection = { store.setEvent(DocumentCreationContract.Event.ChooseContractor) },
        navigateBack = router::navigateBack,
        onAttorneyLinkClicked = { store.setEvent(DocumentCreationContract.Event.AttorneyLinkClick) }
    )

    // Keyed on Unit, so collection starts once when the screen enters composition, survives
    // recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier side effect if a newer one arrives
        // before that handling finishes.
        store.sideEffect.collectLatest { sideEffect ->
            when (sideEffect) {
                // Side effects without data are matched by equality; the ones checked with is
                // carry a context, chat manager or similar payload that is forwarded to the
                // destination.
                NavigateBackToDocumentCreation -> router.backToDocumentCreation()
                is NavigateToAttachmentSending ->
                    router.router.navigateTo(
                        Screens.AttachmentSending(
                            sideEffect.context
                        )
                    )
                is NavigateToChat ->
                    router.navigateToChat(sideEffect.chatManager)
                is NavigateToDocumentEdit ->
                    router.router.navigateTo(
                        Screens.DocumentEdit(
                            sideEffect.context
                        )
                    )
                is NavigateToDss ->
                    router.navigateToDss(sideEffect.context)
                // newRootScreen replaces the current root instead of pushing on top, so the
                // internal document list becomes the base screen.
                NavigateToInternalAsRoot ->
                    router.router.newRootScreen(Screens.DocumentInternal)
                // Same root replacement for the outgoing document list.
                NavigateToOutgoingAsRoot ->
                    router.router.newRootScreen(Screens.DocumentOutgoing)
                is NavigateContractorSelection ->
                    router.router.navigateTo(Screens.ContractorList(sideEffect.context))
                is NavigateDepartmentSelection ->
                    router.navigateToDepartmentSelection(sideEffect.context)
                else -> Unit
            }
        }
    }

    // All four dialogs are called on every recomposition; each one draws nothing unless its own
    // flag in State is set, so more than one can appear at the same time.
    SigningErrorDialog(state, store)
    UploadTooLargeFileErrorDialog(state, store)
    UploadErrorDialog(state, store)
    PermissionDeniedDialog(state, store, router)
}

@Composable
fun PermissionDeniedDialog(
    state: DocumentCreationContract.State,
    store: DocumentCreationStore,
    router: GlobalRouter
) {
    // Confirming opens the application settings but does not call onHideDialog. Only the negative
    // button or an outside dismissal clears the flag.
    if (state.showPermissionDeniedDialog) {
        val positiveActionTitle =
            stringResource(R.string.file_picker_required_dialog_positive)
        val dialogTitle = stringResource(R.string.file_picker_required_dialog_title)
        val dialogMessage = stringResource(R.string.file_picker_required_dialog_message)

        AppAlertDialog(
            onDismissRequest = { store.onHideDialog() },
            confirmButtonText = positiveActionTitle,
            onConfirmButtonClick = {
                router.router.navigateTo(Screens.ApplicationSettings)
            },
            dismissButtonText = stringResource(R.string.file_picker_required_dialog_negative),
            onDismissButtonClick = {
                store.onHideDialog()
            },
            title = dialogTitle,
            text = dialogMessage
        )
    }
}

@Composable
fun SigningErrorDialog(
    state: DocumentCreationContract.State,
    store: DocumentCreationStore
) {

    // The early return keeps the string lookups and dialog out of composition while the flag is
    // false.
    if (!state.showSignErrorDialog) return

    // The action button posts OpenSupportChat instead of navigating itself. The store decides what
    // happens, for example by emitting NavigateToChat, which the effect above turns into
    // router.navigateToChat.
    AppAlertDialog(
        onDismissRequest = { store.onHideDialog() },
        confirmButtonText = stringResource(R.string.document_creation_signing_failure_action),
        onConfirmButtonClick = {
            store.setEvent(DocumentCreationContract.Event.OpenSupportChat)
        },
        dismissButtonText = stringResource(R.string.dialog_button_close),
        onDismissButtonClick = { store.onHideDialog() },
        title = stringResource(R.string.document_creation_signing_failure_title),
        text = stringResource(R.string.document_creation_signing_failure_message)
    )
}

@Composable
fun UploadErrorDialog(
    state: DocumentCreationContract.State,
    store: DocumentCreationStore
) {
    // Shares the OpenSupportChat event and the close button with the signing dialog. Only the
    // texts differ.
    if (!state.showUploadErrorDialog) return

    AppAlertDialog(
        onDismissRequest = { store.onHideDialog() },
        confirmButtonText = stringResource(R.string.document_creation_upload_failure_action),
        onConfirmButtonClick = {
            store.setEvent(DocumentCreationContract.Event.OpenSupportChat)
        },
        dismissButtonText = stringResource(R.string.dialog_button_close),
        onDismissButtonClick = { store.onHideDialog() },
        title = stringResource(R.string.document_creation_upload_failure_title),
        text = stringResource(R.string.document_creation_upload_failure_message)
    )
}

@Composable
fun UploadTooLargeFileErrorDialog(
    state: DocumentCreationContract.State,
    store: DocumentCreationStore
) {
    // Visibility and the file name come from one info object. Its isShow property is checked
    // instead of a plain Boolean on State.
    if (!state.uploadTooLargeFileErrorDialogInfo.isShow) return

    // Single-button dialog: both OK and an outside dismissal call onHideDialog. The file name is
    // passed as a format argument, so a name like report.pdf is substituted into the localized
    // message.
    AppAlertDialog(
        onDismissRequest = { store.onHideDialog() },
        confirmButtonText = stringResource(R.string.dialog_button_ok),
        onConfirmButtonClick = { store.onHideDialog() },
        title = stringResource(R.string.document_creation_upload_failure_large_file_title),
        text = stringResource(
            id = R.string.document_creation_upload_failure_large_file_message,
            state.uploadTooLargeFileErrorDialogInfo.fileName
        )
    )
}
