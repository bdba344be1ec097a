/*
 * Drives phone-number login. The view passes typed text to setPhoneNumber, which strips
 * formatting, clears the field error and toggles the button. authorize then validates the stored
 * number and asks the repository to send a login request. On success it navigates to the
 * phone-approval screen with PhoneApproveFlow.Login carrying the number; on failure
 * dataErrorHandler routes the error to setError or showMessage. phoneNumber is the only state the
 * two calls share, so authorize does nothing until setPhoneNumber has run.
 */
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
internal class LoginByPhonePresenter(
    private val dataValidator: DataValidator,
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler
): BasePresenter<LoginByPhoneView>() {
    /**
     * Null until the first setPhoneNumber call; after that it holds only '+' and digits.
     */
    private var phoneNumber: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The button starts disabled because no number has been entered yet.
        viewState.setAuthoriseEnabled(false)
    }

    /**
     * Keeps the typed number as "+7" and its digits, the form the validator and the server take.
     * The button is enabled once a digit follows the mask's "+7".
     */
    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber.replace(phoneFormatting, "")
        viewState.showPhoneError(null)
        // For example, "+7 (9" cleans to "+79", whose length 3 is above 2, so the button is
        // enabled; "+7 " cleans to "+7" and keeps it disabled.
        viewState.setAuthoriseEnabled(this.phoneNumber.orEmpty().length > MASK_HEAD_LENGTH)
    }

    /**
     * Запуск процесса авторизации по входу по телефону
     */
    fun authorize() {
        // A tap before any number was set is silently ignored.
        val phone = phoneNumber ?: return

        // The format check runs locally first, so a malformed number never reaches the repository;
        // the error shows on the field instead.
        if (!with(dataValidator) { phone.isValidMobilePhone() }) {
            viewState.showPhoneError(R.string.ru_brirolor_auth_error_auth_phone_wrong_format)
            return
        }

        // The loader shows on subscribe and hides on both success and error through doOnTerminate;
        // the subscription is handed to disposeLater.
        authInteractor.authRepository.authorizeWithPhone(phone, null).observeOnUi()
            .doOnSubscribe { viewState.setLoadingVisible(true) }
            .doOnTerminate { viewState.setLoadingVisible(false) }
            .subscribe({
                // The cleaned number, not the masked text, is what the approval flow receives.
                viewState.navigateTo(Screens.ApprovePhone, PhoneApproveFlow.Login(phone))
            }, { ex ->
                dataErrorHandler.handleLoginPhone(
                    throwable = ex,
                    onAuthError = viewState::setError,
                    onError = viewState::showMessage
                )
            })
            .let(this::disposeLater)
    }

    private companion object {
        /**
         * Matches every character that is neither '+' nor a digit, such as spaces, brackets and
         * dashes.
         */
        val phoneFormatting = "[^+\\d]".toRegex()
        /**
         * Length of a two-character prefix such as "+7"; a cleaned number longer than this has at
         * least one digit after it.
         */
        const val MASK_HEAD_LENGTH = 2
    }
}
