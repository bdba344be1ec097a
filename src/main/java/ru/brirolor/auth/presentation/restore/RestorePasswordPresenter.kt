/*
 * Drives the password-restore screen. It stores the typed email, toggles the restore button, and
 * on restore() sends the trimmed email to the auth repository's restorePassword call. Every view
 * update goes through viewState, so each call is recorded by the generated view state rather than
 * sent straight to the screen. A forbidden failure whose message contains a known ApiRestoreError
 * key becomes a specific AuthError. Any other failure goes to DataErrorHandler with a common
 * restore message. setEmail must have been called before restore() does anything.
 */
package ru.brirolor.auth.presentation.restore

import ru.brirolor.core.extensions.observeOnUi
import com.brirolor.diadoc2.R
import moxy.InjectViewState
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.extensions.isHttpForbidden
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.network.model.ApiRestoreError
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.login.AuthError

@InjectViewState
class RestorePasswordPresenter(
    private val authInteractor: AuthInteractor,
    private val dataErrorHandler: DataErrorHandler
) : BasePresenter<RestorePasswordView>() {

    /**
     * Set by setEmail as the user types. While it is null, restore() does nothing at all.
     */
    private var email: String? = null

    /**
     * Restore is enabled only when the text has a non-space character. So "  " is stored but
     * leaves the button off.
     */
    fun setEmail(email: String) {
        this.email = email
        viewState.setRestoreEnabled(email.isNotBlank())
    }

    /**
     * The screen starts with restore disabled, since no email is set yet, and with back navigation
     * allowed until a restore succeeds.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setRestoreEnabled(false)
        viewState.setBackNavigationEnabled(true)
    }

    fun restore() {
        // Because of the trim, "  " passes the null check but ends up empty, so it shows the
        // format error instead of sending a request.
        email?.trim()?.let { email ->
            if (email.isEmpty()) {
                viewState.setEmailError(R.string.ru_brirolor_auth_error_restore_email_wrong_format)
            } else {
                disposeLater(
                    authInteractor.authRepository.restorePassword(email)
                        .observeOnUi()
                        .doOnSubscribe {
                            // On subscribe, the keyboard is hidden and any earlier email error is
                            // cleared, then the loader is shown. doOnTerminate hides the loader
                            // again after both success and failure.
                            viewState.hideKeyboard()
                            viewState.setEmailError(null)
                        }
                        .doOnSubscribe { viewState.setLoadingVisible(true) }
                        .doOnTerminate { viewState.setLoadingVisible(false) }
                        .subscribe({
                            // After success, back navigation is turned off and the success view
                            // gets the trimmed email, not the raw text.
                            viewState.setBackNavigationEnabled(false)
                            viewState.showPasswordRestoredSuccess(email)
                        }, { throwable ->
                            // A forbidden response names the restore error by its key in the message
                            val restoreError = if (throwable.isHttpForbidden()) {
                                val message = throwable.getHttpExceptionMessage()
                                if (message.isNotEmpty()) {
                                    // ApiRestoreError values are checked in declaration order. The
                                    // first whose key appears anywhere in the message, ignoring
                                    // case, wins, and a message with no known key gives null.
                                    ApiRestoreError.values().firstOrNull { message.contains(it.key, ignoreCase = true) }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            // Each ApiRestoreError value maps to its own title and message pair,
                            // passed on through setError.
                            if (restoreError != null) {
                                when (restoreError) {
                                    ApiRestoreError.BAD_REQUEST -> AuthError(
                                        titleId = R.string.ru_brirolor_auth_error_restore_pass_bad_email_title,
                                        messageId = R.string.ru_brirolor_auth_error_restore_pass_bad_email_message
                                    )
                                    ApiRestoreError.EMAIL_NFOUND -> AuthError(
                                        titleId = R.string.ru_brirolor_auth_error_restore_pass_email_not_found_title,
                                        messageId = R.string.ru_brirolor_auth_error_restore_pass_email_not_found_message
                                    )
                                    ApiRestoreError.TOO_FAST -> AuthError(
                                        titleId = R.string.ru_brirolor_auth_error_restore_pass_too_fast_title,
                                        messageId = R.string.ru_brirolor_auth_error_restore_pass_too_fast_message
                                    )
                                }.also(viewState::setError)
                            } else {
                                // Non-forbidden errors, forbidden errors with an empty message and
                                // messages with no known key all end here, with the common restore
                                // text as the fallback.
                                dataErrorHandler.handle(
                                    throwable,
                                    viewState::showMessage,
                                    R.string.ru_brirolor_auth_error_restore_common
                                )
                            }
                        })
                )
            }
        }
    }
}
