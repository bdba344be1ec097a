/*
 * Draws the approving-signing screen from the store's state and sends user events back to the
 * store, while SigningSideEffects carries out the store's one-off effects through the global
 * router. The layout, button and dialog are the shared SigningDocumentContent, so only the titles
 * set this screen apart from the other signing screens.
 */
package com.brirolor.diadoc.features.document.signing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningApprovinglyStore
import com.brirolor.diadoc2.R
import ru.brirolor.auth.extensions.getGlobalRouter
import toothpick.ktp.KTP

/**
 * Signing a document approvingly, as a colleague asked to; the title comes from the store once the
 * certificate is loaded.
 */
@Composable
fun ApprovalSigningScreen(
    store: DocumentSigningApprovinglyStore,
    router: GlobalRouter = KTP.openRootScope().getGlobalRouter()
) {
    // Reading value here makes the screen recompose on every state the store emits.
    val state = store.uiState.collectAsState().value
    SigningDocumentContent(
        title = state.title.ifEmpty { stringResource(R.string.document_signing_title) },
        actionTitle = stringResource(R.string.document_signing_approvingly_action),
        state = state,
        onEvent = store::setEvent,
        navigateBack = { router.navigateBack() }
    )
    SigningSideEffects(store.sideEffect, router)
}
