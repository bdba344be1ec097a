/*
 * Defines the MVI contract the three signing stores and screens share: events go from the screen
 * to a store, one-off side effects come back from the store and are carried out by
 * SigningSideEffects, and a single State drives every signing screen. A store changes State by
 * copying it, and the screens read it through uiState.
 */
package com.brirolor.diadoc.features.document.signing

import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import com.brirolor.diadoc.features.document.signing.acceptance.AcceptanceDocumentType
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.PowerOfAttorneyUiModel
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverForm
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.AcceptanceResultInfo
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import ru.brirolor.core_mvi.UiEvent
import ru.brirolor.core_mvi.UiSideEffect
import ru.brirolor.core_mvi.UiState

/**
 * The document signing screens (formal, informal and approving): the signer, the power of
 * attorney to sign under and, for a buyer's title, the acceptance result and the cargo receiver.
 */
object SigningContract {

    /**
     * User actions on the shared signing body: switching the power of attorney on or off, pressing
     * the sign button, closing the large-document dialog and following the attorney link.
     */
    sealed class Event : UiEvent {
        data class PowerOfAttorneyUsageChanged(val usage: Boolean) : Event()
        object Save : Event()
        object HideDialog : Event()
        object AttorneyLinkClick : Event()
    }

    /**
     * One-off commands, not state, so they are acted on once; SigningSideEffects replaces the
     * screen for the first two, opens DSS for the third and returns to the document card for the
     * last.
     */
    sealed class SideEffect : UiSideEffect {
        /** The user has no signing certificate in the box. */
        object NoCertificate : SideEffect()

        /** The certificate's owner has no signer authority stored for the title. */
        object NoAuthority : SideEffect()

        /**
         * Opens DSS on top of the signing screen with this context.
         */
        data class NavigateToDss(val context: DssCryptoContext) : SideEffect()

        /**
         * Sent once signing is done; unwinds navigation to the root and opens this document's
         * card.
         */
        data class ReturnToRootAndNavigateToDocumentDetail(val documentKey: DocumentKey) : SideEffect()
    }

    /**
     * [signingType] is 3 for an approving signature and 1 otherwise; [isProgress] covers starting
     * the DSS task and [isSigningFailure] shows the too-large-document dialog. The last four fields
     * are those of a buyer's title of a formal document.
     */
    data class State(
        val signingType: Int = 1,
        val isLoading: Boolean = false,
        val title: String = "",
        val subtitle: String = "",
        val powerOfAttorney: PowerOfAttorneyUiModel = PowerOfAttorneyUiModel(),
        val isSigningFailure: Boolean = false,
        val isProgress: Boolean = false,
        val isBuyerTitle: Boolean = false,
        val acceptanceResult: AcceptanceResultInfo = AcceptanceResultInfo(
            null,
            AcceptanceDocumentType.NotSelected,
            null,
            null,
            DocumentSigningAcceptanceType.AcceptedWithoutDispute
        ),
        val operationContent: String = "",
        val cargoReceiver: DocumentSigningCargoReceiverForm = DocumentSigningCargoReceiverForm()
    ) : UiState
}
