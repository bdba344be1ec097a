/*
 * Four subscriptions started in the constructor fill one screen state from separate sources: the
 * signer details, the acceptance result and cargo receiver pushed by their own screens'
 * dispatchers, and the signing outcome. Each is registered with disposeLater, so it lives as long
 * as the store. Save reads whatever the state holds at that moment, builds the signing form from
 * it and asks the coordinator to start signing; the task it returns becomes the context of the DSS
 * screen. Errors from loading and from signing become side effects for a missing certificate or
 * authority, and any other error goes to the data error handler.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator
import com.brirolor.diadoc.domain.coordinator.fillExtendedSignerDetails
import com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor
import com.brirolor.diadoc.domain.model.common.file.TooLargeFileUploadException
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningForm
import com.brirolor.diadoc.domain.model.dss.SignObjectType
import com.brirolor.diadoc.domain.model.dss.result.SigningResult
import com.brirolor.diadoc.features.document.signing.SigningContract.Event
import com.brirolor.diadoc.features.document.signing.SigningContract.SideEffect
import com.brirolor.diadoc.features.document.signing.SigningContract.State
import com.brirolor.diadoc.features.document.signing.acceptance.AcceptanceDocumentType
import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceContract
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.toUiState
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.SigningDispatcher
import com.brirolor.diadoc.presentation.extensions.formatDocumentSigner
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.AcceptanceResultInfo
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceDispatcher
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import org.threeten.bp.LocalDate
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.core.extensions.observeOnUi
import ru.brirolor.messenger.Messenger

/**
 * Drives the formal signing screen. It loads the signing certificate with its power of attorney and
 * the signer's authority for the title (the buyer's for a document the box received, the seller's
 * otherwise), collects the buyer's title from the acceptance and cargo receiver screens, starts the
 * signing and hands the task to DSS, and returns to the document once the dispatcher reports the
 * signature posted.
 */
class DocumentSigningFormalStore(
    private val messenger: Messenger,
    private val context: DocumentActionContext,
    private val powerOfAttorneyInteractor: PowerOfAttorneyInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val resourceProvider: ResourceProvider,
    private val documentSigningCoordinator: DocumentSigningCoordinator,
    signingDispatcher: SigningDispatcher,
    formDataDispatcher: DocumentSigningFormDataDispatcher,
    acceptanceDispatcher: DocumentSigningAcceptanceDispatcher
) : AppBaseStore<Event, State, SideEffect>() {

    init {
        // The certificate with its attorney is loaded first, and that result is passed with the
        // document's direction to fillExtendedSignerDetails. isLoading is raised on subscribe and
        // lowered after either outcome.
        disposeLater(
            documentSigningCoordinator.certificateInteractor.getSigningCertificateWithAttorney()
                .flatMap { documentSigningCoordinator.fillExtendedSignerDetails(context.isOutgoing, it) }
                .observeOnUi()
                .doOnSubscribe { setState { copy(isLoading = true) } }
                .doAfterTerminate { setState { copy(isLoading = false) } }
                .subscribe({ signingInfo ->
                    setState {
                        // The power of attorney UI state is built from the state's current one.
                        // isBuyerTitle is the reverse of isOutgoing, so an incoming document gets
                        // the buyer's title.
                        copy(
                            subtitle = signingInfo.certificate.formatDocumentSigner(),
                            powerOfAttorney = signingInfo.attorney.toUiState(powerOfAttorney),
                            isBuyerTitle = !context.isOutgoing
                        )
                    }
                }, {
                    // Only the two signing errors become side effects that the screen handles
                    // itself; any other failure is shown in a snackbar.
                    when (it) {
                        DocumentSigningError.NoCertificate -> setSideEffect { SideEffect.NoCertificate }
                        DocumentSigningError.NoAuthority -> setSideEffect { SideEffect.NoAuthority }
                        else -> dataErrorHandler.handle(it, messenger::showSnackbar)
                    }
                })
        )

        // The acceptance screen pushes its whole state on Save, and it is converted here so that
        // signDocument can read the acceptance type and the document on discrepancies directly.
        disposeLater(
            acceptanceDispatcher.observe()
                .observeOnUi()
                .subscribe({ setState { copy(acceptanceResult = it.toAcceptanceResultInfo()) } }, { dataErrorHandler.handle(it) })
        )

        // Each push of the cargo receiver form replaces the stored one as a whole.
        disposeLater(
            formDataDispatcher.observe()
                .observeOnUi()
                .subscribe({ setState { copy(cargoReceiver = it) } }, { dataErrorHandler.handle(it) })
        )

        disposeLater(
            signingDispatcher.observe()
                .observeOnUi()
                .subscribe({
                    // Other signing results are ignored, so the screen stays open until the
                    // dispatcher reports the signature complete.
                    if (it is SigningResult.Completed) {
                        setSideEffect { SideEffect.ReturnToRootAndNavigateToDocumentDetail(context.documentKey) }
                    }
                }, { dataErrorHandler.handle(it, messenger::showSnackbar) })
        )
    }

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.PowerOfAttorneyUsageChanged ->
                setState { copy(powerOfAttorney = powerOfAttorney.copy(isUsed = event.usage)) }
            Event.Save -> signDocument()
            // Only isSigningFailure is lowered here; the too-large-file failure in signDocument is
            // what raises it.
            Event.HideDialog -> setState { copy(isSigningFailure = false) }
            Event.AttorneyLinkClick -> powerOfAttorneyInteractor.handleAttorneyHowToWorkLinkClick()
        }
    }

    /**
     * The form is built from the state as it stands when Save arrives, so an acceptance result or
     * cargo receiver pushed later is not included.
     */
    private fun signDocument() {
        val state = currentState
        // The power of attorney goes into the title and to DSS only when it is available and on.
        val attorneyInfo = state.powerOfAttorney.takeIf { it.isAvailable && it.isUsed }
            ?.let { AttorneyInfo(it.registrationNumber, it.issuerInn, it.organization) }
        // The title date is the device's current date. The same attorneyInfo goes into this form
        // and later into the DSS context, so both carry the same attorney or both carry none.
        val form = DocumentSigningForm(
            LocalDate.now(),
            state.acceptanceResult.acceptanceType,
            state.operationContent,
            state.cargoReceiver.type,
            state.cargoReceiver.content,
            attorneyInfo
        )
        // The document on discrepancies means something only when the goods were not accepted as
        // they are.
        val acceptanceResultInfo = state.acceptanceResult
            .takeIf { it.acceptanceType != DocumentSigningAcceptanceType.AcceptedWithoutDispute }
        // isProgress is raised from subscription until the coordinator call succeeds or fails.
        disposeLater(
            documentSigningCoordinator.signFormalDocument(context.documentKey, form, acceptanceResultInfo)
                .observeOnUi()
                .doOnSubscribe { setState { copy(isProgress = true) } }
                .doAfterTerminate { setState { copy(isProgress = false) } }
                .subscribe({ task ->
                    val dssContext = DssCryptoContext(task.id, SignObjectType.Document, task.patchedContentId, attorneyInfo)
                    setSideEffect { SideEffect.NavigateToDss(dssContext) }
                }, {
                    when (it) {
                        is TooLargeFileUploadException -> {
                            // A file too large to upload raises the failure dialog and also goes
                            // to the error handler, without a snackbar.
                            setState { copy(isSigningFailure = true) }
                            dataErrorHandler.handle(it)
                        }
                        // A certificate that is missing at signing time leads to the same side
                        // effect as one missing at loading.
                        DocumentSigningError.NoCertificate -> setSideEffect { SideEffect.NoCertificate }
                        else -> dataErrorHandler.handle(it, messenger::showSnackbar)
                    }
                })
        )
    }

    /**
     * For AcceptedWithoutDispute, every document field is dropped and the type is set to
     * NotSelected, whatever the form held. Otherwise blank text becomes null after trimming: a
     * name of "  Act  " is kept as "Act", and a number of "   " becomes null.
     */
    private fun SigningAcceptanceContract.State.toAcceptanceResultInfo(): AcceptanceResultInfo =
        if (signingAcceptanceType == DocumentSigningAcceptanceType.AcceptedWithoutDispute) {
            AcceptanceResultInfo(null, AcceptanceDocumentType.NotSelected, null, null, signingAcceptanceType)
        } else {
            AcceptanceResultInfo(
                documentName.trim().ifEmpty { null },
                acceptanceDocumentType,
                documentNumber.trim().ifEmpty { null },
                documentDate,
                signingAcceptanceType
            )
        }
}
