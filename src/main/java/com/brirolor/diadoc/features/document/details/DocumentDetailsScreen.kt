/*
 * Shows a document's details from the store's state and sends user actions back to the store as
 * events. The store reports one-shot outcomes through its sideEffect flow, and these become router
 * navigation. State flows one way, from store.uiState into DocumentDetailsContent and
 * InitAlertDialogs. Actions go back only through store.setEvent, except the back arrow, which
 * calls the router directly.
 */
package com.brirolor.diadoc.features.document.details

import com.brirolor.diadoc.domain.model.document.DocumentAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.brirolor.diadoc.features.document.details.DocumentDetailsContract.Event.*
import com.brirolor.diadoc.features.document.details.DocumentDetailsContract.SideEffect
import com.brirolor.diadoc.features.document.details.DocumentDetailsContract.State
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.commonViews.AppAlertDialog
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore
import com.brirolor.diadoc2.R
import kotlinx.coroutines.flow.collectLatest
import ru.brirolor.auth.extensions.globalRouter
import toothpick.ktp.KTP

/**
 * The router default comes from the Toothpick root scope, so tests or previews can pass their own
 * GlobalRouter instead.
 */
@Composable
fun DocumentDetailsScreen(
    store: DocumentDetailsStore,
    router: GlobalRouter = KTP.openRootScope().globalRouter
) {
    // The by delegate reads the collected State, so every new uiState value recomposes the content
    // and the dialog check.
    val state by store.uiState.collectAsState()
    DocumentDetailsContent(
        state = state,
        onExtraActionShowClick = {
            store.setEvent(ExtraActionShowClicked(it))
        },
        onDocumentPreviewDownloadClick = {
            store.setEvent(DocumentPreviewDownload)
        },
        onRefresh = {
            store.setEvent(Refresh)
        },
        onNavigateBack = {
            router.navigateBack()
        },
        onShowFullCommentClick = { fileIndex, isNegative ->
            store.setEvent(ShowFullCommentClicked(fileIndex, isNegative))
        },
        onActionClick = { store.setEvent(ActionClicked(it)) },
        onOriginalDocumentClick = { store.setEvent(OriginalDocumentClicked) }
    )
    // The dialog depends only on state, so it reappears after recomposition for as long as
    // showDeleteDialog stays true.
    InitAlertDialogs(state, store)

    // The Unit key starts the collector once when the screen enters composition and cancels it
    // when the screen leaves, so side effects emitted while it is off-screen are not handled here.
    LaunchedEffect(Unit) {
        // collectLatest would cancel a handler still running when a newer effect arrives, but each
        // branch only makes synchronous router calls.
        store.sideEffect.collectLatest {
            when (it) {
                SideEffect.NavigateBack -> {
                    router.navigateBack()
                }

                is SideEffect.NavigateOriginalDocument -> {
                    // The original document opens as another details screen, placed on top of the
                    // current one, for its own key.
                    router.router.navigateTo(
                        Screens.DocumentDetails(
                            it.documentKey
                        )
                    )
                }

                is SideEffect.NavigateToDocumentPreview -> {
                    router.router.navigateTo(
                        Screens.DocumentPreview(it.context)
                    )
                }

                is SideEffect.NavigateByDocumentActionIfValid -> {
                    // The context pairs the action with the document key, and it is built even for
                    // actions that fall to the empty else branch.
                    val context = DocumentActionContext(it.action, it.documentKey)
                    when (it.action) {
                        // Actions not listed in any branch, such as Move to Forward, open no
                        // screen.
                        DocumentAction.SignDocumentBySender, DocumentAction.SignDocumentByProxy, DocumentAction.SignDocumentByRecipient ->
                            router.router.navigateTo(
                                Screens.DocumentSigningRedirect(context)
                            )

                        DocumentAction.SignDocumentApprovingly ->
                            router.router.navigateTo(
                                Screens.DocumentSigningApprovingly(context)
                            )

                        // Both rejecting a signature and denying a signature request open the same
                        // reject-signing screen.
                        DocumentAction.RejectDocumentSigning, DocumentAction.DenyDocumentSignatureRequest ->
                            router.router.navigateTo(
                                Screens.DocumentRejectSigning(context)
                            )

                        // The three request actions share one approvement screen, and the action
                        // inside the context tells them apart.
                        DocumentAction.RequestDocumentApprovement, DocumentAction.RequestDocumentPrimarySignature, DocumentAction.RequestDocumentApprovementSignature ->
                            router.router.navigateTo(
                                Screens.DocumentApprovement(context)
                            )

                        DocumentAction.ResolveDocumentWithApprove, DocumentAction.ResolveDocumentWithDisapprove ->
                            router.router.navigateTo(
                                Screens.DocumentResolve(context)
                            )

                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Both dismiss paths send HideDeleteDialog, while confirming sends only DeleteDocumentClicked, so
 * the store decides when the dialog closes after a delete.
 */
@Composable
fun InitAlertDialogs(state: State, store: DocumentDetailsStore) {
    if (state.showDeleteDialog) {
        AppAlertDialog(
            onDismissRequest = { store.setEvent(HideDeleteDialog) },
            confirmButtonText = stringResource(id = R.string.document_action_delete_prompt_positive),
            onConfirmButtonClick = { store.setEvent(DeleteDocumentClicked) },
            dismissButtonText = stringResource(id = R.string.dialog_button_cancel),
            onDismissButtonClick = { store.setEvent(HideDeleteDialog) },
            title = stringResource(id = R.string.document_action_delete_prompt_title),
            text = stringResource(id = R.string.document_action_delete_prompt_message)
        )
    }
}
