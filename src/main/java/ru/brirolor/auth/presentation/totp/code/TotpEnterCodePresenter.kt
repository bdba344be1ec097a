/*
 * Presenter for the TOTP code screen. It keeps the latest typed code, enables submit once the code
 * has at least six characters, and on submit asks AuthInteractor to authorize with the code plus
 * the userId and partialFactorToken from TotpContext. Results are observed on the UI thread. A
 * confirmed session is reported through AuthEventDispatcher. Too many attempts with a ban end time
 * resets the stack to Auth and opens the ban screen. Other errors show a dialog.
 */
package ru.brirolor.auth.presentation.totp.code

import ru.brirolor.core.extensions.observeOnUi
import com.brirolor.diadoc2.R

import moxy.InjectViewState

import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.common.TotpErrorFactory
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.entity.TotpError
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.auth.presentation.totp.TotpContext
import ru.brirolor.auth.presentation.totp.ban.TotpBanContext

@InjectViewState
internal class TotpEnterCodePresenter(
    private val context: TotpContext,
    private val authEventDispatcher: AuthEventDispatcher,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val totpErrorFactory: TotpErrorFactory,
) : BasePresenter<TotpEnterCodeView>() {

    /**
     * Null until the first text change; while it is null, submitTotpCode does nothing.
     */
    private var totpCode: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Submit starts disabled because no code has been typed yet.
        viewState.setSubmitTotpCodeEnabled(false)
    }

    fun setTotpCode(totpCode: String) {
        // Only the length is checked: "12345" (5 characters) keeps submit disabled, "123456"
        // enables it, and longer input also passes.
        val isTotpCodeValid = totpCode.length >= 6

        // Any edit clears an earlier field error.
        viewState.setCodeError(null)
        viewState.setSubmitTotpCodeEnabled(isTotpCodeValid)
        this.totpCode = totpCode
    }

    fun submitTotpCode() {
        totpCode?.let { totpCode ->
            if (totpCode.length < 6) {
                viewState.setCodeError(R.string.ru_brirolor_auth_totp_code_min_length)
                return@let
            }

            // The subscription is passed to disposeLater at the end of the chain.
            authInteractor.authorizeWithTotp(totpCode, context.userId, context.partialFactorToken)
                .observeOnUi()
                .doOnSubscribe {
                    // Runs on subscription, before the request result arrives.
                    viewState.hideKeyboard()
                    viewState.setCodeError(null)
                    viewState.setLoadingVisible(true)
                }
                .doOnError {
                    // After a failure, submit stays disabled until the next edit, because only
                    // setTotpCode enables it again.
                    viewState.setLoadingVisible(false)
                    viewState.setSubmitTotpCodeEnabled(false)
                }
                .subscribe(
                    { authResult ->
                        when (authResult) {
                            is AuthResult.MultiFactorRequired -> error("Unsupported MultiFactor flow")
                            is AuthResult.SessionConfirmed -> authEventDispatcher.dispatchEvent()
                        }
                    },
                    { error ->
                        when (val totpRequestError = totpErrorFactory.fromException(error)) {
                            is TotpError.TooManyIncorrectAttempts -> totpRequestError.banEndedAt?.let { banEndedAt ->
                                with(viewState) {
                                    // If banEndedAt is null, no navigation and no dialog happen.
                                    // Otherwise the ban screen is pushed on a fresh Auth root,
                                    // carrying the end time and the original TotpContext.
                                    newRootScreen(Screens.Auth)
                                    navigateTo(Screens.TotpBan, TotpBanContext(banEndedAt, context))
                                }
                            }

                            else -> viewState.setError(
                                if (totpRequestError is TotpError.IncorrectTotpCode) {
                                    // IncorrectTotpCode gets its own title and message; every
                                    // other error maps to the generic unknown error.
                                    AuthError(
                                        titleId = R.string.ru_brirolor_auth_error_incorrect_code_title,
                                        messageId = R.string.ru_brirolor_auth_error_incorrect_code_message,
                                    )
                                } else {
                                    AuthError(
                                        titleId = R.string.ru_brirolor_auth_error_unknown_title,
                                        messageId = R.string.ru_brirolor_auth_error_unknown_message,
                                    )
                                },
                            )
                        }
                    },
                )
                .let(::disposeLater)
        }
    }
}
