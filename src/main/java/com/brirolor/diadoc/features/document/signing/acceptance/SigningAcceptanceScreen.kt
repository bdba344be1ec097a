/*
 * Binds DocumentSigningAcceptanceStore to SigningAcceptanceContent by rendering the current state,
 * turning each user callback into a store event, and collecting store side effects to leave the
 * screen. The back control calls the router directly, while after Save the screen leaves only once
 * the store emits NavigateBack.
 */
package com.brirolor.diadoc.features.document.signing.acceptance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceContract.Event
import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceContract.SideEffect
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceStore
import kotlinx.coroutines.flow.collectLatest
import ru.brirolor.auth.extensions.getGlobalRouter
import toothpick.ktp.KTP

/**
 * When no router is passed, one is taken from the root Toothpick scope on each call that omits it.
 */
@Composable
fun SigningAcceptanceScreen(
    store: DocumentSigningAcceptanceStore,
    router: GlobalRouter = KTP.openRootScope().getGlobalRouter()
) {
    // collectAsState makes this composable recompose with each new State from the store.
    val state = store.uiState.collectAsState().value

    SigningAcceptanceContent(
        state = state,
        onAcceptanceTypeChange = { signingAcceptanceType ->
            store.setEvent(Event.AcceptanceResultChanged(signingAcceptanceType))
        },
        onDocumentTypeChange = { documentType ->
            store.setEvent(Event.DocumentTypeChanged(documentType))
        },
        onFieldValueChange = { fieldType, value ->
            store.setEvent(Event.FieldValueChanged(fieldType, value))
        },
        onDateChanged = { date ->
            store.setEvent(Event.DateChanged(date))
        },
        onSave = {
            store.setEvent(Event.Save)
        },
        navigateBack = {
            router.navigateBack()
        }
    )

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves, so recomposition does not add more collectors.
    LaunchedEffect(Unit) {
        store.sideEffect
            .collectLatest {
                when (it) {
                    // Side effects other than NavigateBack are ignored.
                    SideEffect.NavigateBack -> {
                        router.navigateBack()
                    }
                    else -> Unit
                }
            }
    }
}
