/*
 * Holds the typed code and one countdown subscription. A successful send starts the 60-second
 * countdown. Posting a non-blank code either confirms the session and dispatches the auth event,
 * or opens the TOTP screen when another factor is needed. Failures of both send and confirm go to
 * handleLoginPhone, which reports through setError or showMessage.
 */
package ru.brirolor.auth.presentation.phone.approve

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.entity.AuthFactor
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.totp.TotpContext
import ru.brirolor.core.extensions.observeOnUi

/**
 * Confirms a phone by the SMS code. For a first-factor sign-in the SMS was sent by the phone
 * screen; for a second factor it is sent here on first attach. A new code can be asked for once
 * the countdown has run out.
 */
@InjectViewState
internal class PhoneApprovePresenter(
    private val flow: PhoneApproveFlow,
    private val authAnalytics: AuthAnalytics?,
    private val authEventDispatcher: AuthEventDispatcher,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler
) : BasePresenter<PhoneApproveView>() {

    /**
     * Last text from setSmsCode; postSmsCode trims it and returns when the result is empty, so
     * blank input never reaches the server.
     */
    private var smsCode = ""
    /**
     * The running countdown, kept so that a restart disposes the previous one before a new one
     * begins.
     */
    private var countdownDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setDescriptionPhoneNumber(flow.phone)
        viewState.setCodeMaxLength(CODE_MAX_LENGTH)
        // For Login only the countdown starts. MultiFactor sends the SMS here, and its success
        // then starts the countdown.
        when (flow) {
            is PhoneApproveFlow.Login -> startRepeatCountdown()
            is PhoneApproveFlow.MultiFactor -> repeatSmsCode()
        }
    }

    fun setSmsCode(code: String) {
        smsCode = code
        // Editing clears any earlier code error.
        viewState.setCodeError(null)
    }

    /**
     * Sends the code again, with the partial factor token for a second factor.
     */
    fun repeatSmsCode() {
        // Null for Login, so a first-factor resend carries no token.
        val partialFactorToken = (flow as? PhoneApproveFlow.MultiFactor)?.partialFactorToken
        // The repeat button is hidden while the request runs and shown again only on failure;
        // after success, the countdown keeps it hidden until it ends.
        authInteractor.authRepository.authorizeWithPhone(flow.phone, partialFactorToken)
            .observeOnUi()
            .doOnSubscribe { viewState.setRepeatCodeVisible(false) }
            .subscribe(
                { startRepeatCountdown() },
                { throwable ->
                    viewState.setRepeatCodeVisible(true)
                    dataErrorHandler.handleLoginPhone(throwable, viewState::setError, viewState::showMessage)
                }
            )
            .let(::disposeLater)
    }

    fun postSmsCode() {
        val code = smsCode.trim()
        // Whitespace-only input such as "  " trims to empty and sends nothing.
        if (code.isEmpty()) return
        // Loading shows on subscribe and is hidden by doAfterTerminate after either outcome.
        authInteractor.authRepository.approvePhoneAuthorization(flow.phone, code)
            .observeOnUi()
            .doOnSubscribe {
                viewState.hideKeyboard()
                viewState.setLoadingVisible(true)
            }
            .doAfterTerminate { viewState.setLoadingVisible(false) }
            .subscribe(
                { result ->
                    when (result) {
                        is AuthResult.SessionConfirmed -> {
                            // Analytics is optional; without a tracker, only the event is
                            // dispatched.
                            authAnalytics?.trackAuthorizationWithPhone(userId = authInteractor.userId, phone = flow.phone)
                            authEventDispatcher.dispatchEvent()
                        }
                        is AuthResult.MultiFactorRequired -> {
                            // Only a TOTP factor can follow here.
                            val totp = result.requiredFactors?.firstOrNull { it.factor == AuthFactor.Totp }
                            // A null factor list and a list without TOTP both end in the
                            // unsupported-factor dialog.
                            if (totp == null) {
                                viewState.showUnsupportedFactorDialog()
                            } else {
                                // A missing partial token is passed on as an empty string.
                                viewState.navigateTo(
                                    Screens.Totp,
                                    TotpContext(totp.identityValue, result.partialFactorToken.orEmpty())
                                )
                            }
                        }
                    }
                },
                { throwable ->
                    dataErrorHandler.handleLoginPhone(throwable, viewState::setError, viewState::showMessage)
                }
            )
            .let(::disposeLater)
    }

    /**
     * Emits 60, 59, …, 0 once a second, starting at once; takeUntil lets the 0 through and then
     * completes, which swaps the countdown for the repeat button. The first tick shows "01:00",
     * the last "00:00".
     */
    private fun startRepeatCountdown() {
        countdownDisposable?.dispose()
        // The subscription is kept here for manual disposal and also passed to disposeLater.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { REPEAT_TIMEOUT_SECONDS - it }
            .takeUntil { it <= 0 }
            .observeOnUi()
            .doOnSubscribe {
                viewState.setRepeatCodeVisible(false)
                viewState.setRepeatCountdownVisible(true)
            }
            .doOnComplete {
                viewState.setRepeatCountdownVisible(false)
                viewState.setRepeatCodeVisible(true)
            }
            .subscribe { seconds ->
                viewState.setRepeatCountdownTime(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60))
            }
            .also(::disposeLater)
    }

    private companion object {
        /**
         * Sent to the view as the code field's maximum length.
         */
        const val CODE_MAX_LENGTH = 6
        /**
         * Seconds before a new code may be requested.
         */
        const val REPEAT_TIMEOUT_SECONDS = 60L
    }
}
