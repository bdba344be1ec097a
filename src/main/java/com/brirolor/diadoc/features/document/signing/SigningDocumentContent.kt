/*
 * Lays out the common signing screen from State and turns taps into Event values for the caller's
 * store. SigningDocumentContent keeps no state of its own: it reads everything from State and
 * reports through onEvent. SigningSideEffects collects the store's side-effect flow for as long as
 * it stays in the composition and routes each effect through the GlobalRouter. The three signing
 * screens call both with the same store.
 */
package com.brirolor.diadoc.features.document.signing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.features.document.SignerWidget
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.commonViews.AppAlertDialog
import com.brirolor.diadoc.presentation.screen.commonViews.AppButton
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBar
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBarIcon
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonProgressBar
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonWithBackground
import com.brirolor.diadoc.presentation.screen.commonViews.InitialLoadingDataProgressBar
import com.brirolor.diadoc.presentation.screen.commonViews.PowerOfAttorneyWidget
import com.brirolor.diadoc2.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The body the signing screens share: the signer, the sections a screen adds ([extra]), the power
 * of attorney card, and the sign button, which shows progress while the DSS task is being started.
 * A document too large to sign gives a dialog.
 */
@Composable
fun SigningDocumentContent(
    title: String,
    actionTitle: String,
    state: SigningContract.State,
    onEvent: (SigningContract.Event) -> Unit,
    navigateBack: () -> Unit,
    extra: @Composable ColumnScope.() -> Unit = {}
) {
    // The toolbar stays visible while loading; only the body switches between the spinner and the
    // form.
    Scaffold(
        topBar = {
            AppToolBar(
                title = title,
                navigationIcon = {
                    AppToolBarIcon(
                        imageVector = Icons.Default.ArrowBack,
                        onClick = navigateBack
                    )
                }
            )
        }
    ) { padding ->
        if (state.isLoading) {
            // While isLoading is true none of the form, the sign button included, is drawn.
            InitialLoadingDataProgressBar()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the scrolling part whatever height is left, so the sign button
                // below stays pinned to the bottom however long the form is.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                        .weight(1f)
                ) {
                    SignerWidget(signer = state.subtitle)
                    // The sections a screen adds sit between the signer and the power of attorney
                    // card; by default there are none.
                    extra()
                    // Both callbacks only wrap the widget's input as events; the store decides
                    // what the switch and the link do.
                    PowerOfAttorneyWidget(
                        modifier = Modifier.padding(top = 16.dp),
                        state = state.powerOfAttorney,
                        onPowerOfAttorneyUsageChanged = { onEvent(SigningContract.Event.PowerOfAttorneyUsageChanged(it)) },
                        onAttorneyLinkClicked = { onEvent(SigningContract.Event.AttorneyLinkClick) }
                    )
                }
                ButtonWithBackground {
                    // Taps while isProgress is true send nothing, so a second Save cannot go out
                    // while the first is running, and the button shows a spinner instead of its
                    // title.
                    AppButton(
                        onClick = { if (!state.isProgress) onEvent(SigningContract.Event.Save) },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        if (state.isProgress) ButtonProgressBar()
                        else Text(text = actionTitle, style = MaterialTheme.typography.button)
                    }
                }
            }
        }
    }

    // Drawn after the Scaffold, as a dialog over the whole screen; dismissing it and pressing
    // close both send HideDialog, which leaves clearing isSigningFailure to the store.
    if (state.isSigningFailure) {
        AppAlertDialog(
            onDismissRequest = { onEvent(SigningContract.Event.HideDialog) },
            confirmButtonText = stringResource(R.string.dialog_button_close),
            onConfirmButtonClick = { onEvent(SigningContract.Event.HideDialog) },
            title = stringResource(R.string.document_signing_large_file_title),
            text = stringResource(R.string.document_signing_large_file_message)
        )
    }
}

/**
 * Carries out the side effects of a signing store: the missing certificate or signer authority
 * screens take this screen's place, DSS opens on top of it, and a finished signing returns to the
 * document's card.
 */
@Composable
fun SigningSideEffects(sideEffect: Flow<SigningContract.SideEffect>, router: GlobalRouter) {
    // Keyed on Unit, the collection starts once when the composable enters and is cancelled when
    // it leaves; collectLatest cancels the handling of an effect that is still running when the
    // next one arrives.
    LaunchedEffect(Unit) {
        sideEffect.collectLatest {
            when (it) {
                // replaceScreen swaps out the signing screen, so going back from the
                // missing-certificate or authority screen does not return to the signing form.
                SigningContract.SideEffect.NoCertificate -> router.router.replaceScreen(Screens.CertificateMissing)
                SigningContract.SideEffect.NoAuthority -> router.router.replaceScreen(Screens.DocumentSigningAuthorityInfo)
                is SigningContract.SideEffect.NavigateToDss -> router.navigateToDss(it.context)
                is SigningContract.SideEffect.ReturnToRootAndNavigateToDocumentDetail ->
                    router.returnToRootAndNavigateToDocumentDetail(it.documentKey)
            }
        }
    }
}
