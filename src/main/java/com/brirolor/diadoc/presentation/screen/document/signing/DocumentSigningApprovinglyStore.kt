/*
 * Drives the approve-and-sign screen. On creation it loads the signing certificate with its power
 * of attorney to fill the title, subtitle and attorney section. It also listens to the signing
 * dispatcher so that a completed signing returns to the document detail. Events from the UI change
 * the attorney choice, hide the failure dialog, open the attorney help link or start signing.
 * Signing asks the coordinator for a task for this document's key, then opens DSS with that task
 * id and the chosen attorney details.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import ru.brirolor.core.extensions.observeOnUi
import com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator
import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor
import com.brirolor.diadoc.domain.model.dss.SignObjectType
import com.brirolor.diadoc.domain.model.dss.result.SigningResult
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError
import com.brirolor.diadoc.domain.model.common.file.TooLargeFileUploadException
import com.brirolor.diadoc.features.document.signing.SigningContract
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.SigningDispatcher
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.toUiState
import com.brirolor.diadoc.presentation.extensions.formatDocumentSigner
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import com.brirolor.diadoc2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.messenger.Messenger

class DocumentSigningApprovinglyStore(
    private val messenger: Messenger,
    private val context: DocumentActionContext,

    private val powerOfAttorneyInteractor: PowerOfAttorneyInteractor,
    private val resourceProvider: ResourceProvider,
    private val dataErrorHandler: DataErrorHandler,
    certificateInteractor: CertificateInteractor,
    signingDispatcher: SigningDispatcher,
    private val documentSigningCoordinator: DocumentSigningCoordinator
) : AppBaseStore<SigningContract.Event, SigningContract.State, SigningContract.SideEffect>() {

    /**
     * Both subscriptions start when the store is built and are kept in compositeDisposable, so
     * they stay alive as long as the store's disposables do.
     */
    init {
        compositeDisposable.add(
            certificateInteractor.getSigningCertificateWithAttorney()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // isLoading is set when the load starts and cleared after it succeeds or
                    // fails, so the loader never stays on.
                    setState { copy(isLoading = true) }
                }
                .doAfterTerminate {
                    setState { copy(isLoading = false) }
                }
                .subscribe({ signingInfo ->
                    setState {
                        // The current powerOfAttorney state is passed into toUiState along with
                        // the loaded attorney.
                        copy(
                            title = resourceProvider.getString(R.string.document_signing_approvingly_caption),
                            subtitle = signingInfo.certificate.formatDocumentSigner(),
                            powerOfAttorney = signingInfo.attorney.toUiState(this.powerOfAttorney)
                        )
                    }
                }, {
                    // A missing certificate becomes its own side effect instead of a snackbar, so
                    // the screen can react to it directly.
                    if (it is DocumentSigningError.NoCertificate) {
                        setSideEffect { SigningContract.SideEffect.NoCertificate }
                    } else {
                        dataErrorHandler.handle(it, messenger::showSnackbar)
                    }
                })
        )

        compositeDisposable.add(
            signingDispatcher.observe()
                .observeOnUi()
                .subscribe({
                    // Any SigningResult other than Completed is ignored here, so the screen stays
                    // open.
                    if (it is SigningResult.Completed) {
                        setSideEffect { SigningContract.SideEffect.ReturnToRootAndNavigateToDocumentDetail(context.documentKey) }
                    }
                }, {
                    dataErrorHandler.handle(it, messenger::showSnackbar)
                })
        )
    }

    override fun createInitialState() = SigningContract.State(signingType = 3)

    override fun handleEvent(event: SigningContract.Event) {
        when (event) {
            is SigningContract.Event.PowerOfAttorneyUsageChanged -> {
                // Only isUsed changes; every other attorney field in the state is kept.
                setState { copy(powerOfAttorney = powerOfAttorney.copy(isUsed = event.usage)) }
            }
            is SigningContract.Event.Save -> signDocument()
            is SigningContract.Event.HideDialog -> setState { copy(isSigningFailure = false) }
            // This opens the help link through the interactor and leaves the state unchanged.
            SigningContract.Event.AttorneyLinkClick -> powerOfAttorneyInteractor.handleAttorneyHowToWorkLinkClick()
        }
    }

    /**
     * This is public, so it can be called directly as well as through the Save event.
     */
    fun signDocument() {
        disposeLater(
            documentSigningCoordinator.signWithApproval(this.context.documentKey)
                .observeOnUi()
                .doOnSubscribe {
                    // isProgress covers the coordinator request only; it is cleared as soon as
                    // that request ends, before DSS opens.
                    setState { copy(isProgress = true) }
                }
                .doAfterTerminate {
                    setState { copy(isProgress = false) }
                }
                .subscribe({
                    val taskId = it.id
                    // Attorney details are sent only when the attorney is both available and
                    // chosen. For example, available but not chosen gives null, so DSS signs
                    // without an attorney.
                    val powerOfAttorney = currentState.powerOfAttorney.let { attorney ->
                        if (attorney.isAvailable && attorney.isUsed) {
                            AttorneyInfo(attorney.registrationNumber, attorney.issuerInn)
                        } else null
                    }
                    // This local context hides the store's context field, which holds the document
                    // key.
                    val context = DssCryptoContext(taskId, SignObjectType.Document, attorneyInfo = powerOfAttorney)
                    setSideEffect { SigningContract.SideEffect.NavigateToDss(context) }
                }, {
                    // A file that is too large raises the failure dialog, which HideDialog closes,
                    // and it is handled without a snackbar.
                    if (it is TooLargeFileUploadException) {
                        setState { copy(isSigningFailure = true) }
                        dataErrorHandler.handle(it)
                    } else {
                        dataErrorHandler.handle(it, messenger::showSnackbar)
                    }
                })
        )
    }
}
