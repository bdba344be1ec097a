/*
 * Connects the cargo receiver form to its store: the content composable reports field edits, the
 * chosen receiver kind and Save as events, and the store decides whether the form is valid and
 * replies with side effects. The toolbar's back arrow goes straight to the router, with no event
 * sent to the store.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.brirolor.diadoc.features.document.signing.cargoReceiver.CargoReceiverContract.Event
import com.brirolor.diadoc.features.document.signing.cargoReceiver.CargoReceiverContract.SideEffect
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverStore
import kotlinx.coroutines.flow.collectLatest
import ru.brirolor.auth.extensions.getGlobalRouter
import toothpick.ktp.KTP

/**
 * The cargo receiver form of a formal signing: who received the goods and on what grounds. Saving
 * a valid form hands it back to the signing screen and closes this one.
 */
@Composable
fun CargoReceiverScreen(
    store: DocumentSigningCargoReceiverStore,
    router: GlobalRouter = KTP.openRootScope().getGlobalRouter()
) {
    val state = store.uiState.collectAsState().value
    CargoReceiverContent(
        state = state,
        onFieldValueChange = { type, value -> store.setEvent(Event.FieldValueChanged(type, value)) },
        onCargoReceiverChanged = { store.setEvent(Event.CargoReceiverChanged(it)) },
        onSave = { store.setEvent(Event.Save) },
        navigateBack = { router.navigateBack() }
    )

    // Collected once while the screen is shown; NavigateBack is the only effect, which the store
    // sends after accepting a save.
    LaunchedEffect(Unit) {
        store.sideEffect.collectLatest {
            when (it) {
                SideEffect.NavigateBack -> router.navigateBack()
            }
        }
    }
}
