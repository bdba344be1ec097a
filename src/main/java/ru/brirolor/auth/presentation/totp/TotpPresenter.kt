/*
 * Runs a push-confirmation screen. When the view first attaches, it starts a 60-second countdown
 * and, at the same time, sends a push for the user and watches its status. Each of the two
 * subscriptions is kept in a field, and when one terminates it disposes the other, so the first to
 * end stops both. A confirmed push leads to authorization with the code it carries. A refusal and
 * each error kind map to navigation or an error message, and calling the send method again cancels
 * both earlier subscriptions before restarting.
 */
package ru.brirolor.auth.presentation.totp

import ru.brirolor.core.extensions.observeOnUi
import com.brirolor.diadoc2.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.common.TotpErrorFactory
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.PushStatus
import ru.brirolor.auth.entity.TotpError
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.totp.ban.TotpBanContext

@InjectViewState
internal class TotpPresenter(
    val context: TotpContext,
    private val authEventDispatcher: AuthEventDispatcher,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val totpErrorFactory: TotpErrorFactory
) : BasePresenter<TotpView>() {
    /**
     * Handles for the countdown and the push-status stream; each stream's terminate hook reads the
     * other's handle to cancel it.
     */
    private var pushExpirationTimerDisposable: Disposable? = null
    private var pushStatusDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        pushExpirationTimerDisposable = null
        pushStatusDisposable = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        sendPushAndSetAwaitingConfirmationState()
    }

    fun sendPushAndSetAwaitingConfirmationState() {
        // Cancelling the old countdown first keeps a repeated send from running two timers; its
        // doFinally still fires, then the new doOnSubscribe hides the repeat button again.
        pushExpirationTimerDisposable?.dispose()
        // Tick n shows 60 - n, so tick 0 shows 60 and tick 60 shows 0; takeUntil passes that 0 and
        // completes, giving 61 values, 60 down to 0.
        pushExpirationTimerDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .map { REPEAT_TIMEOUT_SECONDS - it }
            .takeUntil { it <= 0 }
            .observeOnUi()
            .doOnSubscribe {
                viewState.setRepeatPushVisible(false)
                viewState.setPushExpirationTimerVisible(true)
            }
            // Once the timer runs out, stop observing the push status
            .doAfterTerminate { pushStatusDisposable?.dispose() }
            .doFinally {
                // doFinally also runs on disposal, so the repeat button returns when the push flow
                // ends early and cancels the timer.
                viewState.setRepeatPushVisible(true)
                viewState.setPushExpirationTimerVisible(false)
            }
            .subscribeBy(
                onNext = viewState::setPushExpirationTime,
                onError = dataErrorHandler::handle
            )
            .addTo(compositeDisposable)
        // Any earlier push observation is dropped before a new push is sent for the same user.
        pushStatusDisposable?.dispose()
        pushStatusDisposable = authInteractor
            .sendPushAndObserveStatus(context.userId)
            .observeOnUi()
            // Once the push flow ends, the expiration timer is no longer needed
            .doAfterTerminate { pushExpirationTimerDisposable?.dispose() }
            .subscribeBy(
                onNext = { status ->
                    when (status) {
                        is PushStatus.AwaitingConfirmation -> {
                        }

                        is PushStatus.Refused -> viewState.navigateReplaceTo(Screens.TotpCancel, context)

                        is PushStatus.Confirmed -> {
                            // A null code becomes an empty string. Loading is shown on subscribe
                            // but hidden only on error. A MultiFactorRequired result fails the
                            // check, and only SessionConfirmed dispatches the auth event.
                            authInteractor
                                .authorizeWithTotp(status.totpCode.orEmpty(), context.userId, context.partialFactorToken)
                                .observeOnUi()
                                .doOnSubscribe { viewState.setLoadingVisible(true) }
                                .doOnError { viewState.setLoadingVisible(false) }
                                .subscribeBy(
                                    onSuccess = {
                                        check(it !is AuthResult.MultiFactorRequired) {
                                            "Unsupported MultiFactor flow"
                                        }
                                        if (it is AuthResult.SessionConfirmed) {
                                            authEventDispatcher.dispatchEvent()
                                        }
                                    },
                                    onError = { e ->
                                        when (val totpError = totpErrorFactory.fromException(e)) {
                                            is TotpError.IncorrectTotpCode,
                                            is TotpError.PushAlreadySent -> {
                                            }

                                            is TotpError.UserNotSubscribed -> viewState.navigateReplaceTo(
                                                Screens.TotpEnterCode,
                                                context
                                            )

                                            is TotpError.TooManyIncorrectAttempts -> {
                                                // Without a ban end time nothing happens; otherwise
                                                // the stack is reset to Auth and the ban screen is
                                                // pushed with that time and the current context.
                                                totpError.banEndedAt?.let {
                                                    viewState.newRootScreen(Screens.Auth)
                                                    viewState.navigateTo(Screens.TotpBan, TotpBanContext(it, context))
                                                }
                                            }

                                            is TotpError.Unknown -> viewState.setError(
                                                titleResId = R.string.ru_brirolor_auth_error_unknown_title,
                                                messageResId = R.string.ru_brirolor_auth_error_unknown_message
                                            )
                                        }
                                    }
                                )
                                .let(::disposeLater)
                        }
                    }
                },
                onError = { e ->
                    when (val totpError = totpErrorFactory.fromException(e)) {
                        is TotpError.IncorrectTotpCode,
                        is TotpError.PushAlreadySent -> {
                        }

                        is TotpError.UserNotSubscribed -> viewState.navigateReplaceTo(
                            Screens.TotpEnterCode,
                            context
                        )

                        is TotpError.TooManyIncorrectAttempts -> {
                            // Errors from sending or observing the push map the same way as
                            // authorization errors: some are ignored, some navigate, and the rest
                            // show a generic error.
                            totpError.banEndedAt?.let {
                                viewState.newRootScreen(Screens.Auth)
                                viewState.navigateTo(Screens.TotpBan, TotpBanContext(it, context))
                            }
                        }

                        is TotpError.Unknown -> viewState.setError(
                            titleResId = R.string.ru_brirolor_auth_error_unknown_title,
                            messageResId = R.string.ru_brirolor_auth_error_unknown_message
                        )
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    companion object {
        /**
         * Countdown length and also the first value shown to the user.
         */
        val REPEAT_TIMEOUT_SECONDS = 60L
    }
}
