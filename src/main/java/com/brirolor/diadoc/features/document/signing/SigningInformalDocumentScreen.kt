/*
 * Builds the informal signing screen on the shared body with no extra sections and the general
 * signing title and action, and hands the store's side effects to SigningSideEffects.
 */
package com.brirolor.diadoc.features.document.signing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningInformalStore
import com.brirolor.diadoc2.R
import ru.brirolor.auth.extensions.getGlobalRouter
import toothpick.ktp.KTP

/**
 * Signing a non-formalised document as it is: the signer, the power of attorney, and "Sign".
 */
@Composable
fun SigningInformalDocumentScreen(
    store: DocumentSigningInformalStore,
    router: GlobalRouter = KTP.openRootScope().getGlobalRouter()
) {
    // Collecting uiState makes the screen recompose on each new state.
    val state = store.uiState.collectAsState().value
    SigningDocumentContent(
        title = stringResource(R.string.document_signing_title),
        actionTitle = stringResource(R.string.document_signing_action),
        state = state,
        onEvent = store::setEvent,
        navigateBack = { router.navigateBack() }
    )
    // Without this call the store's side effects, DSS included, would not be acted on.
    SigningSideEffects(store.sideEffect, router)
}
