package ru.brirolor.auth.presentation.phone.login

import ru.brirolor.core.extensions.observeOnUi
import com.brirolor.diadoc2.R


import moxy.InjectViewState

import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.common.DataValidator
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFlow

@InjectViewState
class LoginByPhonePresenter(
    private val dataValidator: DataValidator,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler
): BasePresenter<LoginByPhoneView>() {
    var phoneNumber: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setAuthoriseEnabled(false)
    }

    /**
     * Запуск процесса авторизации по входу по телефону
     */
    fun authorize() {
        // A null number means nothing has been entered yet, so authorisation silently does
        // nothing.
        val phone = phoneNumber ?: return

        // Numbers that fail validation show a format error and never reach the repository.
        if (!dataValidator.isValidMobilePhone(phone)) {
            viewState.showPhoneError(R.string.ru_brirolor_auth_error_auth_phone_wrong_format)
            return
        }

        // Loading is shown on subscribe and hidden on both success and error. The subscription
        // goes to disposeLater.
        authInteractor.authRepository.authorizeWithPhone(phone, null).observeOnUi()
            .doOnSubscribe { viewState.setLoadingVisible(true) }
            .doOnTerminate { viewState.setLoadingVisible(false) }
            .subscribe({
                // The same phone is passed on to the approval screen as a login flow.
                viewState.navigateTo(Screens.ApprovePhone, PhoneApproveFlow.Login(phone))
            }, { ex ->
                dataErrorHandler.handleLoginPhone(
                    throwable = ex,
                    onError = viewState::setError,
                    onMessage = viewState::showMessage
                )
            })
            .let(this::disposeLater)
    }
}
