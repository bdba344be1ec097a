/*
 * Maps password and phone login failures to AuthError messages by reading the message of a
 * forbidden HTTP response. Each handler first turns the throwable into at most one known error
 * constant, then branches on it. A known constant yields a title and message pair through
 * onAuthError. No match falls through to the base handle with the common auth message as its
 * default, so network and other HTTP failures still reach onError.
 */
package ru.brirolor.auth.presentation.common

import com.brirolor.diadoc2.R
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.extensions.isHttpForbidden
import ru.brirolor.auth.network.model.ApiAuthError
import ru.brirolor.auth.network.model.ApiAuthPhoneError
import ru.brirolor.auth.presentation.login.AuthError

class DefaultDataErrorHandler : DataErrorHandler() {

    override fun handleLogin(
        throwable: Throwable,
        onAuthError: (AuthError) -> Unit,
        onError: (Int) -> Unit
    ) {
        // Only a forbidden response with a non-empty message is parsed; every other throwable
        // yields null here.
        val errorType = when {
            throwable.isHttpForbidden() -> {
                val errorMessage = throwable.getHttpExceptionMessage()
                if (errorMessage.isNotEmpty()) {
                    // Takes the first constant, in declaration order, whose key occurs anywhere in
                    // the message, ignoring case, so declaration order decides when two keys both
                    // occur. Example: a message containing the key of PASSWORD_MISMATCH maps to
                    // that constant.
                    ApiAuthError.values().firstOrNull { errorMessage.contains(it.key, true) }
                } else {
                    null
                }
            }
            else -> null
        }

        when (errorType) {
            // All three of these show the same incorrect user-or-password text.
            ApiAuthError.EMPTY_PASSWORD,
            ApiAuthError.PASSWORD_MISMATCH,
            ApiAuthError.USER_IS_NOT_ACTIVE -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_pass_auth_incorrect_user_or_pass_title,
                        R.string.ru_brirolor_auth_error_pass_auth_incorrect_user_or_pass_message
                    )
                )
            }
            ApiAuthError.USER_AUTH_RETRIES_EXCEEDED -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_pass_auth_too_many_attempts_title,
                        R.string.ru_brirolor_auth_error_pass_auth_too_many_attempts_message
                    )
                )
            }
            ApiAuthError.PASSWORD_AUTH_TURNED_OFF -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_pass_auth_password_not_set_title,
                        R.string.ru_brirolor_auth_error_pass_auth_password_not_set_message
                    )
                )
            }
            // No recognised key: handle picks a network or HTTP message, and otherwise uses the
            // common auth message instead of its generic default.
            null -> {
                handle(throwable, onError, R.string.ru_brirolor_auth_error_auth_common)
            }
            else -> {
                // Any other ApiAuthError constant found in the message gets the unknown-error
                // pair.
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_unknown_title,
                        R.string.ru_brirolor_auth_error_unknown_message
                    )
                )
            }
        }
    }

    /**
     * Called for phone login failures; the callbacks carry either an AuthError or a single message
     * ID.
     */
    override fun handleLoginPhone(
        throwable: Throwable,
        onAuthError: (AuthError) -> Unit,
        onError: (Int) -> Unit
    ) {
        // Same parsing as in handleLogin, but against the phone error keys.
        val errorType = when {
            throwable.isHttpForbidden() -> {
                val errorMessage = throwable.getHttpExceptionMessage()
                if (errorMessage.isNotEmpty()) {
                    ApiAuthPhoneError.values().firstOrNull { errorMessage.contains(it.key, true) }
                } else {
                    null
                }
            }
            else -> null
        }

        when (errorType) {
            // Each constant from here to the retries-exceeded case gets its own title and message
            // pair.
            ApiAuthPhoneError.USER_NOT_FOUND -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_phone_auth_phone_not_found_title,
                        R.string.ru_brirolor_auth_error_phone_auth_phone_not_found_message
                    )
                )
            }
            ApiAuthPhoneError.INCORRECT_PHONE_NUMBER -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_phone_auth_bad_phone_title,
                        R.string.ru_brirolor_auth_error_phone_auth_bad_phone_message
                    )
                )
            }
            ApiAuthPhoneError.CONFIRMATION_CODE_NOT_MATCHED -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_phone_auth_wrong_code_title,
                        R.string.ru_brirolor_auth_error_phone_auth_wrong_code_message
                    )
                )
            }
            ApiAuthPhoneError.CONFIRMATION_RETRY_TOO_EARLY -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_phone_auth_too_fast_title,
                        R.string.ru_brirolor_auth_error_phone_auth_too_fast_message
                    )
                )
            }
            ApiAuthPhoneError.CONFIRMATION_CODE_IS_EXPIRED -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_phone_auth_code_expired_title,
                        R.string.ru_brirolor_auth_error_phone_auth_code_expired_message
                    )
                )
            }
            ApiAuthPhoneError.CONFIRMATION_CODE_REQUEST_RETRIES_EXCEEDED -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_phone_auth_too_many_attempts_title, R.string.ru_brirolor_auth_error_phone_auth_too_many_attempts_message
                    )
                )
            }
            // This is reached for non-forbidden responses, empty messages, messages with no known
            // key, and a phone request that is not found.
            ApiAuthPhoneError.AuthPhoneRequestNotFound, null -> {
                // The common auth message replaces the generic default only when handle matches no
                // network or HTTP case.
                handle(throwable, onError, R.string.ru_brirolor_auth_error_auth_common)
            }
        }
    }

}
