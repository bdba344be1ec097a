/*
 * Runs the informal document signing screen. When the store is created, it loads the signing
 * certificate and any power of attorney into state. It also listens to the shared signing
 * dispatcher. A Save event asks the signing coordinator for a task for the context's document key,
 * then emits a side effect that navigates to DSS with that task and any chosen attorney data. When
 * the dispatcher reports a completed result, the store asks to return to the root and open the
 * document's detail screen.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import ru.brirolor.core.extensions.observeOnUi
import com.brirolor.diadoc.domain.coordinator.DocumentSigningCoordinator
import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor
import com.brirolor.diadoc.domain.model.common.file.TooLargeFileUploadException
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError
import com.brirolor.diadoc.domain.model.dss.SignObjectType
import com.brirolor.diadoc.domain.model.dss.result.SigningResult
import com.brirolor.diadoc.features.document.signing.SigningContract
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.SigningDispatcher
import com.brirolor.diadoc.features.document.signing.powerOfAttorney.toUiState
import com.brirolor.diadoc.presentation.extensions.formatDocumentSigner
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import ru.brirolor.messenger.Messenger

/**
 * The state flags isLoading, isProgress and isSigningFailure track the certificate load, a running
 * Save request and a too-large-file failure.
 */
class DocumentSigningInformalStore(
    val messenger: Messenger,
    val context: DocumentActionContext,
    val powerOfAttorneyInteractor: PowerOfAttorneyInteractor,
    val dataErrorHandler: DataErrorHandler,
    certificateInteractor: CertificateInteractor,
    signingDispatcher: SigningDispatcher,
    val documentSigningCoordinator: DocumentSigningCoordinator
) : AppBaseStore<SigningContract.Event, SigningContract.State, SigningContract.SideEffect>() {

    init {
        // The certificate load runs once, at construction; isLoading is set on subscribe and
        // cleared after either success or error.
        certificateInteractor
            .getSigningCertificateWithAttorney()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setState { copy(isLoading = true) }
            }
            .doAfterTerminate {
                setState { copy(isLoading = false) }
            }
            .subscribe(
                { (cert, attorney) ->
                    setState {
                        // The subtitle is the certificate's formatted signer. The attorney result
                        // is mapped with the current power-of-attorney state passed in, so the
                        // mapping starts from what the screen already holds.
                        copy(
                            subtitle = cert.formatDocumentSigner(),
                            powerOfAttorney = attorney.toUiState(powerOfAttorney)
                        )
                    }
                },
                { error ->
                    if (error is DocumentSigningError.NoCertificate) {
                        // A missing certificate becomes a screen side effect rather than a
                        // snackbar; any other load error goes to the data error handler with a
                        // snackbar.
                        setSideEffect { SigningContract.SideEffect.NoCertificate }
                    } else {
                        dataErrorHandler.handle(error, messenger::showSnackbar)
                    }
                }
            )
            .addTo(compositeDisposable)

        // Only SigningResult.Completed acts here; any other result is ignored, and stream errors
        // are shown as a snackbar.
        signingDispatcher
            .observe()
            .observeOnUi()
            .subscribe(
                { result ->
                    if (result is SigningResult.Completed) {
                        setSideEffect {
                            // The document key from the action context tells the detail screen
                            // which document to open after signing completes.
                            SigningContract.SideEffect.ReturnToRootAndNavigateToDocumentDetail(
                                documentKey = context.documentKey
                            )
                        }
                    }
                },
                { dataErrorHandler.handle(it, messenger::showSnackbar) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Contract events not listed fall through to the empty branch.
     */
    override fun handleEvent(event: SigningContract.Event) = when (event) {
        is SigningContract.Event.PowerOfAttorneyUsageChanged -> {
            setState {
                // Only isUsed changes; availability and the registration data stay as loaded, and
                // signDocument later reads this toggle.
                val changedState = powerOfAttorney.copy(isUsed = event.usage)
                copy(powerOfAttorney = changedState)
            }
        }
        is SigningContract.Event.Save -> signDocument()
        is SigningContract.Event.HideDialog -> setState { copy(isSigningFailure = false) }
        // The link click is delegated to the interactor and leaves state untouched.
        SigningContract.Event.AttorneyLinkClick -> {
            powerOfAttorneyInteractor.handleAttorneyHowToWorkLinkClick()
        }
        else -> {}
    }

    fun signDocument() {
        // Each Save starts a new informal signing task, and isProgress covers it until the task
        // result or error arrives.
        documentSigningCoordinator
            .signInformalDocument(context.documentKey)
            .observeOnUi()
            .doOnSubscribe { setState { copy(isProgress = true) } }
            .doAfterTerminate { setState { copy(isProgress = false) } }
            .subscribe(
                { task ->
                    // Attorney data is passed to DSS only when the power of attorney is available and chosen
                    val attorneyInfo = if (currentState.powerOfAttorney.isAvailable
                        && currentState.powerOfAttorney.isUsed
                    ) {
                        // For example, if the attorney is available but isUsed is false, this
                        // branch is skipped and attorneyInfo is null. Only both flags being true
                        // copies registrationNumber and issuerInn.
                        with(currentState.powerOfAttorney) {
                            AttorneyInfo(
                                registrationNumber = registrationNumber,
                                issuerInn = issuerInn
                            )
                        }
                    } else {
                        null
                    }

                    // The task id ties the DSS step to the task the coordinator just created, and
                    // the object type marks it as a document signature.
                    val dssContext = DssCryptoContext(
                        taskId = task.id,
                        objectType = SignObjectType.Document,
                        attorneyInfo = attorneyInfo
                    )

                    setSideEffect {
                        SigningContract.SideEffect.NavigateToDss(dssContext)
                    }
                },
                { error ->
                    when (error) {
                        is TooLargeFileUploadException -> {
                            // A too-large file sets isSigningFailure for the failure dialog, which
                            // HideDialog clears. The handler is called without a snackbar
                            // callback.
                            setState { copy(isSigningFailure = true) }
                            dataErrorHandler.handle(error)
                        }
                        else -> dataErrorHandler.handle(error, messenger::showSnackbar)
                    }
                }
            )
            .disposeLater()
    }

    /**
     * State starts from the contract's defaults, and init and the events then change it through
     * copies.
     */
    override fun createInitialState(): SigningContract.State {
        return SigningContract.State()
    }
}
