/*
 * Holds the data types for the document rejection screen: the State the screen draws, the Events
 * it sends for user actions, and the one-off SideEffects it turns into navigation. A store takes
 * Events and exposes State and SideEffect streams, so these types are the only link between the UI
 * and the store.
 */
package com.brirolor.diadoc.features.document.signing.reject

import com.brirolor.diadoc.domain.model.certificate.Certificate
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.PowerOfAttorneyUiModel
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiSideEffect
import ru.brirolor.core_mvi.UiState

class RejectSigningContract {
  /**
   * Every field has a default: empty texts, no certificate, both flags false and a blank power of
   * attorney, so State() is an empty form.
   */
  data class State(
      val label: String = "",
      val contractor: String = "",
      val description: String = "",
      val reasonForRejection: String = "",
      val certificate: Certificate? = null,
      val isLoading: Boolean = false,
      val isRejecting: Boolean = false,
      val powerOfAttorney: PowerOfAttorneyUiModel = PowerOfAttorneyUiModel()
  ) : UiState

  sealed class Event : UiEvent {
    /**
     * The screen sends this from its reason-change callback, so the value is the rejection reason
     * text.
     */
    data class ValueChanged(val value: String) : Event()
    data class PowerOfAttorneyUsed(val use: Boolean) : Event()
    object Reject : Event()
    object AttorneyLinkClick : Event()
  }

  /**
   * These are kept out of State because each must be handled once, not redrawn on every
   * recomposition.
   */
  sealed class SideEffect : UiSideEffect {
    data class NavigateToDss(val context: DssCryptoContext) : SideEffect()
    object NoCertificate : SideEffect()
    data class ReturnToRootAndNavigateToDocumentDetail(val documentKey: DocumentKey) : SideEffect()
  }
}
