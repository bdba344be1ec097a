/*
 * Drives a screen that rejects a document in one of two modes, chosen by context.action. In
 * contractor mode (RejectDocumentSigning), init loads the signing certificate and power of
 * attorney, and a reject builds a DSS task and then opens DSS. In employee mode
 * (DenyDocumentSignatureRequest), the reject is resolved directly and the screen returns to the
 * document. In both modes, init also subscribes to signingDispatcher, so that a completed signing
 * closes the screen. Events edit the reason and the attorney flag, or trigger rejectSigning, which
 * normalizes the reason before sending it.
 */
package com.brirolor.diadoc.presentation.screen.document.reject

import com.brirolor.diadoc.domain.model.document.DocumentAction
import com.brirolor.diadoc.domain.coordinator.DocumentResolveCoordinator
import com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator
import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError
import com.brirolor.diadoc.domain.model.dss.SignObjectType
import com.brirolor.diadoc.domain.model.dss.result.SigningResult
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.toUiState
import com.brirolor.diadoc.features.document.signing.reject.RejectSigningContract.Event
import com.brirolor.diadoc.features.document.signing.reject.RejectSigningContract.SideEffect
import com.brirolor.diadoc.features.document.signing.reject.RejectSigningContract.State
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.SigningDispatcher
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import com.brirolor.diadoc2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.core.extensions.normalize
import ru.brirolor.core.extensions.observeOnUi
import ru.brirolor.messenger.Messenger

/**
 * certificateInteractor and signingDispatcher are used only in init, so they are not kept as
 * properties. Construction throws IllegalStateException unless context.action is one of the two
 * handled actions.
 */
class DocumentRejectSigningStore(
    val messenger: Messenger,
    val context: DocumentActionContext,
    val powerOfAttorneyInteractor: PowerOfAttorneyInteractor,
    val dataErrorHandler: DataErrorHandler,
    val resourceProvider: ResourceProvider,
    certificateInteractor: CertificateInteractor,
    val documentSigningCoordinator: DocumentSigningCoordinator,
    signingDispatcher: SigningDispatcher,
    val documentResolveCoordinator: DocumentResolveCoordinator
) : AppBaseStore<Event, State, SideEffect>() {

    init {
        when (context.action) {
            DocumentAction.RejectDocumentSigning -> {
                // isLoading is set when the request is subscribed and cleared after it ends,
                // whether it succeeds or fails. The result carries both the certificate and the
                // attorney data.
                certificateInteractor.getSigningCertificateWithAttorney()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setState { copy(isLoading = true) } }
                    .doAfterTerminate { setState { copy(isLoading = false) } }
                    .subscribe({ result ->
                        setState {
                            // Blank names are dropped before joining. For example, organization
                            // "A" with a null short name gives "A", and both present gives "A, B".
                            // toUiState receives the state's current powerOfAttorney as its
                            // argument.
                            copy(
                                label = resourceProvider.getString(R.string.document_reject_contractor_label),
                                contractor = listOf(result.certificate.organizationName, result.certificate.userShortName)
                                    .filter { !it.isNullOrEmpty() }
                                    .joinToString(", "),
                                powerOfAttorney = result.attorney.toUiState(powerOfAttorney)
                            )
                        }
                    }, { throwable ->
                        if (throwable is DocumentSigningError.NoCertificate) {
                            // A missing certificate becomes a NoCertificate side effect for the
                            // screen to handle. All other errors go to the snackbar handler.
                            setSideEffect { SideEffect.NoCertificate }
                        } else {
                            dataErrorHandler.handle(throwable, messenger::showSnackbar)
                        }
                    })
                    .addTo(compositeDisposable)
            }
            // Employee mode needs no certificate, so nothing is loaded and powerOfAttorney keeps
            // its initial state.
            DocumentAction.DenyDocumentSignatureRequest ->
                setState {
                    copy(
                        label = resourceProvider.getString(R.string.document_reject_employee_label),
                        description = resourceProvider.getString(R.string.document_reject_employee_description)
                    )
                }
            else -> throw IllegalStateException("Unexpected action ${context.action}")
        }

        // This subscription is made in both modes and lasts until compositeDisposable is cleared.
        // Stream errors are shown through the snackbar handler.
        signingDispatcher
            .observe()
            .observeOnUi()
            .subscribe(::proceedOperationStatus, { dataErrorHandler.handle(it, messenger::showSnackbar) })
            .addTo(compositeDisposable)
    }

    /**
     * Each event either edits state or starts an action. Only Reject sends anything to the server.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            is Event.ValueChanged -> setState { copy(reasonForRejection = event.value) }
            is Event.PowerOfAttorneyUsed -> setState {
                // Only isUsed changes here. isAvailable comes from the loaded attorney, and both
                // must be true for rejectSigning to attach the attorney.
                copy(
                    powerOfAttorney = powerOfAttorney.copy(
                        isUsed = event.use
                    )
                )
            }
            is Event.Reject -> rejectSigning()
            // This opens the help link only and leaves the state unchanged.
            Event.AttorneyLinkClick -> powerOfAttorneyInteractor.handleAttorneyHowToWorkLinkClick()
        }
    }

    /**
     * The state starts with default values and is filled in by init for the current mode.
     */
    override fun createInitialState() = State()

    private fun proceedOperationStatus(status: SigningResult) {
        // The dispatcher reports the DSS operation this screen started; once the rejection is
        // signed and posted, the screen returns to the document. Other results leave it open.
        if (status is SigningResult.Completed) {
            setSideEffect { SideEffect.ReturnToRootAndNavigateToDocumentDetail(context.documentKey) }
        }
    }

    /**
     * Reached through Event.Reject and also callable directly. Each request's subscription is held
     * through disposeLater.
     */
    fun rejectSigning() {
        val reason = currentState.reasonForRejection.normalize()
        // Branches on the action as the init block does; any other action throws.
        when (context.action) {
            DocumentAction.RejectDocumentSigning -> {
                // On success this branch only opens DSS with the new task; the return to the
                // document happens in proceedOperationStatus when a matching OperationCompleted
                // arrives. isRejecting stays true while the request is in flight.
                disposeLater(
                    documentSigningCoordinator.buildDirectDocumentRejectSigningOperationRequest(context.documentKey, reason)
                        .observeOnUi()
                        .doOnSubscribe { setState { copy(isRejecting = true) } }
                        .doAfterTerminate { setState { copy(isRejecting = false) } }
                        .subscribe({ task ->
                            val dssCryptoContext = DssCryptoContext(
                                taskId = task.id,
                                objectType = SignObjectType.Document,
                                attorneyInfo = currentState.powerOfAttorney.takeIf { it.isAvailable && it.isUsed }
                                    ?.let { AttorneyInfo(it.registrationNumber, it.issuerInn) }
                            )
                            // attorneyInfo is null unless the attorney is both available and
                            // chosen. For example, isAvailable true with isUsed false sends no
                            // attorney to DSS.
                            setSideEffect { SideEffect.NavigateToDss(dssCryptoContext) }
                        }, { throwable ->
                            dataErrorHandler.handle(throwable, messenger::showSnackbar)
                        })
                )
            }
            DocumentAction.DenyDocumentSignatureRequest -> {
                // ignoreElement drops the resolved value, so only successful completion matters.
                // This path never involves DSS or the dispatcher.
                disposeLater(
                    documentResolveCoordinator.resolveEmployeeRejectDocument(context.documentKey, reason)
                        .ignoreElement()
                        .observeOnUi()
                        .doOnSubscribe { setState { copy(isRejecting = true) } }
                        .doAfterTerminate { setState { copy(isRejecting = false) } }
                        .subscribe({
                            // Employee mode navigates back as soon as the request completes,
                            // without waiting for a SigningResult.
                            setSideEffect { SideEffect.ReturnToRootAndNavigateToDocumentDetail(context.documentKey) }
                        }, { throwable ->
                            dataErrorHandler.handle(throwable, messenger::showSnackbar)
                        })
                )
            }
            else -> throw IllegalStateException("Unexpected action ${context.action}")
        }
    }
}
