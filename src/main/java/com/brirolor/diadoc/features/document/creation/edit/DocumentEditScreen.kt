/*
 * Renders the document edit content from the store's state and forwards each user action to the
 * store as a contract Event. The back callback is the exception and calls the router directly. A
 * launched coroutine collects the store's side effects and maps each one to a router call, so
 * navigation starts either from the UI or from the store.
 */
package com.brirolor.diadoc.features.document.creation.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditStore

import kotlinx.coroutines.flow.collectLatest

import ru.brirolor.auth.extensions.getGlobalRouter

import toothpick.ktp.KTP

@Composable
fun DocumentEditScreen(
    store: DocumentEditStore,
    router: GlobalRouter = KTP.openRootScope().getGlobalRouter()
) {
    // collectAsState recomposes this function whenever the store emits a new state.
    val state = store.uiState.collectAsState()
    DocumentEditContent(
        state.value,
        onFileNameChange = { store.setEvent(DocumentEditContract.Event.FileNameChanged(it)) },
        onFileCommentChange = { store.setEvent(DocumentEditContract.Event.FileCommentChanged(it)) },
        onContractorSignRequest = {
            store.setEvent(
                DocumentEditContract.Event.ContractorSignRequested(
                    it
                )
            )
        },
        onDelete = { store.setEvent(DocumentEditContract.Event.FileDeleted) },
        onSave = { store.setEvent(DocumentEditContract.Event.Saved) },
        onShowPreviewClicked = { store.setEvent(DocumentEditContract.Event.ShowPreview) },
        navigateBack = { router.navigateBack() }
    )
    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves, so recompositions don't restart it.
    LaunchedEffect(Unit) {
        // collectLatest cancels handling of an earlier effect if a newer one arrives first.
        store.sideEffect.collectLatest {
            when (it) {
                DocumentEditContract.SideEffect.NavigateBack -> {
                    router.navigateBack()
                }

                is DocumentEditContract.SideEffect.ViewFile -> {
                    router.router.navigateTo(Screens.ExternalAppsUri(it.uri, it.type))
                }
            }
        }
    }
}
