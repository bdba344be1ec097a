/*
 * Builds the formal signing screen on the shared body and, only when State marks the user as the
 * buyer, adds the acceptance and cargo receiver cards between the signer and the power of attorney
 * card. Text typed into those cards is written into the store with setState instead of being sent
 * as an event. Choosing an acceptance result or a receiver opens its own screen, which is handed
 * the current values.
 */
package com.brirolor.diadoc.features.document.signing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningCargoReceiverContent
import com.brirolor.diadoc.features.document.signing.widgets.SigningAcceptanceResultCard
import com.brirolor.diadoc.features.document.signing.widgets.SigningCargoReceiverCard
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormalStore
import com.brirolor.diadoc2.R
import ru.brirolor.auth.extensions.getGlobalRouter
import toothpick.ktp.KTP

/**
 * Signing a formalised document. As its buyer the user also fills the title: the acceptance result
 * with the operation's content and who received the cargo, each on its own screen.
 */
@Composable
fun SigningFormalDocumentScreen(
    store: DocumentSigningFormalStore,
    router: GlobalRouter = KTP.openRootScope().getGlobalRouter()
) {
    val state = store.uiState.collectAsState().value
    SigningDocumentContent(
        title = stringResource(R.string.document_signing_title),
        actionTitle = stringResource(R.string.document_signing_action),
        state = state,
        onEvent = store::setEvent,
        navigateBack = { router.navigateBack() }
    ) {
        // For a seller's title the extra slot stays empty and the screen matches the informal one
        // apart from its store.
        if (state.isBuyerTitle) {
            SigningAcceptanceResultCard(
                acceptanceResult = state.acceptanceResult.acceptanceType,
                acceptanceComment = state.operationContent,
                navigateToAcceptance = {
                    router.router.navigateTo(Screens.DocumentSigningAcceptance(state.acceptanceResult))
                },
                onAcceptanceResultCommentChange = { comment -> store.setState { copy(operationContent = comment) } }
            )
            // The card's comment is the receiver's employeeInfo, which is empty while no receiver
            // content is stored.
            SigningCargoReceiverCard(
                cargoReceiver = state.cargoReceiver,
                cargoReceiverComment = state.cargoReceiver.content?.employeeInfo.orEmpty(),
                onCargoReceiverCommentChange = { comment ->
                    store.setState {
                        // A comment typed before any receiver content exists starts from a default
                        // content, so the text is kept rather than dropped.
                        val content = cargoReceiver.content ?: DocumentSigningCargoReceiverContent()
                        copy(cargoReceiver = cargoReceiver.copy(content = content.copy(employeeInfo = comment)))
                    }
                },
                navigateToCargoReceiver = { router.router.navigateTo(Screens.DocumentSigningCargoReceiver(it)) }
            )
        }
    }
    // The shared collector handles this store's effects, including leaving for DSS.
    SigningSideEffects(store.sideEffect, router)
}
