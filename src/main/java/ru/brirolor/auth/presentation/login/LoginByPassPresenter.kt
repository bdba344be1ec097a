/*
 * Handles login by password: setCredentials stores what the user typed and toggles the submit
 * button, and authorize sends the stored values to the auth repository, holding the subscription
 * in compositeDisposable. A confirmed session records analytics and dispatches an auth event,
 * while a multi-factor result routes to the phone or TOTP screen with the partial factor token.
 * Failures go to dataErrorHandler, which reports them through the view's setError and showMessage.
 */
package ru.brirolor.auth.presentation.login

import ru.brirolor.core.extensions.observeOnUi
import moxy.InjectViewState
import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.entity.AuthFactor
import ru.brirolor.auth.entity.AuthRequiredFactor
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFlow
import ru.brirolor.auth.presentation.totp.TotpContext

@InjectViewState
internal class LoginByPassPresenter constructor(
    private val autofillEnabled: Boolean,
    private val authAnalytics: AuthAnalytics?,
    private val authEventDispatcher: AuthEventDispatcher,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler,
) : BasePresenter<LoginByPassView>() {

    /**
     * Written by setCredentials; authorize sends nothing while either is null or empty.
     */
    var login: String? = null
    var password: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Submit stays disabled until setCredentials sees a non-blank login and a non-empty
        // password.
        viewState.setAuthorizationEnabled(false)
        viewState.setAutofillEnabled(autofillEnabled)
    }

    fun authorize() {
        // Only the login is trimmed: " bob " is sent as "bob", while spaces in the password are
        // kept.
        val login = login?.trim().orEmpty()
        val password = password.orEmpty()
        // Returns with no request and no view feedback.
        if (login.isEmpty() || password.isEmpty()) return

        compositeDisposable.add(
            authInteractor.authRepository.authorizeWithPass(login, password).observeOnUi()
                .doOnSubscribe { viewState.hideKeyboard() }
                .doOnSubscribe { viewState.setLoadingVisible(true) }
                .doAfterTerminate { viewState.setLoadingVisible(false) }
                .subscribe(
                    { result ->
                        when (result) {
                            is AuthResult.MultiFactorRequired -> {
                                // A missing token is passed on as an empty string.
                                val factorToken = result.partialFactorToken.orEmpty()
                                // first required factor that can be confirmed from this screen
                                val factor: AuthRequiredFactor? = result.requiredFactors?.firstOrNull {
                                    it.factor == AuthFactor.Phone || it.factor == AuthFactor.Totp
                                }
                                // Reached when requiredFactors is null, empty or holds no Phone or
                                // Totp entry.
                                if (factor == null) {
                                    viewState.showUnknownFactorDialog()
                                    return@subscribe
                                }

                                when (factor.factor) {
                                    // Both screens get the factor's identityValue and the same
                                    // token so they can continue this sign-in.
                                    AuthFactor.Phone -> viewState.navigateTo(
                                        Screens.ApprovePhone,
                                        PhoneApproveFlow.MultiFactor(factor.identityValue, factorToken)
                                    )
                                    AuthFactor.Totp -> viewState.navigateTo(
                                        Screens.Totp,
                                        TotpContext(factor.identityValue, factorToken)
                                    )
                                    else -> viewState.showUnknownFactorDialog()
                                }
                            }
                            is AuthResult.SessionConfirmed -> {
                                // Reports the trimmed login together with the userId read from the
                                // interactor after success.
                                authAnalytics?.trackAuthorizationWithLogin(
                                    userId = authInteractor.userId,
                                    login = login
                                )
                                // Success does not navigate here; the dispatched event and
                                // analytics are all this presenter does.
                                authEventDispatcher.dispatchEvent()
                            }
                        }
                    },
                    { throwable -> dataErrorHandler.handleLogin(throwable, viewState::setError, viewState::showMessage) }
                )
        )
    }

    /**
     * Called with raw input: (" ", "x") disables submit because the login is blank, yet both
     * values are still stored as given.
     */
    fun setCredentials(login: String?, password: String?) {
        if (login.isNullOrBlank() || password.isNullOrEmpty()) {
            viewState.setAuthorizationEnabled(false)
        } else {
            viewState.setAuthorizationEnabled(true)
        }
        this.login = login
        this.password = password
    }

}
