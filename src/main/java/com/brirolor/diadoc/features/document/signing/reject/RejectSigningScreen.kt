/*
 * Draws the rejection screen from the store's current state and sends each user action to the
 * store as an Event. In the other direction, it listens for the store's side effects and turns
 * them into router navigation. Back navigation is the only action that calls the router directly
 * and skips the store.
 */
package com.brirolor.diadoc.features.document.signing.reject

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.brirolor.diadoc.features.document.signing.reject.RejectSigningContract.Event
import com.brirolor.diadoc.features.document.signing.reject.RejectSigningContract.SideEffect
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore
import kotlinx.coroutines.flow.collectLatest
import ru.brirolor.auth.extensions.getGlobalRouter
import toothpick.ktp.KTP

@Composable
fun RejectSigningScreen(
    store: DocumentRejectSigningStore,
    router: GlobalRouter = KTP.openRootScope().getGlobalRouter()
) {
  // collectAsState recomposes this function each time uiState emits, and .value reads the latest
  // snapshot.
  val state = store.uiState.collectAsState().value
  RejectSigningContent(
      state = state,
      onReasonChanged = { store.setEvent(Event.ValueChanged(it)) },
      onPowerOfAttorneyUsageChanged = { store.setEvent(Event.PowerOfAttorneyUsed(it)) },
      onRejectClick = { store.setEvent(Event.Reject) },
      navigateBack = { router.navigateBack() },
      onAttorneyLinkClicked = { store.setEvent(Event.AttorneyLinkClick) }
  )

  // The Unit key starts collection once, when the function enters composition, and keeps it
  // running across recompositions. collectLatest cancels handling of an effect if a newer one
  // arrives.
  LaunchedEffect(Unit) {
    store.sideEffect.collectLatest {
      // Each of the three SideEffect subclasses has its own branch.
      when (it) {
        is SideEffect.NavigateToDss -> router.navigateToDss(it.context)
        // replaceScreen swaps out the current screen instead of adding one on top.
        SideEffect.NoCertificate -> router.router.replaceScreen(Screens.CertificateMissing)
        is SideEffect.ReturnToRootAndNavigateToDocumentDetail ->
            router.returnToRootAndNavigateToDocumentDetail(it.documentKey)
      }
    }
  }
}
