/*
 * Maps OpenID password and phone login failures to AuthError messages. Unlike the default handler,
 * it reads the message of an HTTP 400 response rather than a forbidden one, and matches it against
 * the OpenID error keys. Anything it cannot match goes to the base handle, with the common auth
 * message as the default.
 */
package ru.brirolor.auth.presentation.common

import com.brirolor.diadoc2.R
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.extensions.isHttpExceptionCode
import ru.brirolor.auth.network.model.ApiOpenIdPassError
import ru.brirolor.auth.network.model.ApiOpenIdPhoneError
import ru.brirolor.auth.presentation.login.AuthError

class OpenIdDataErrorHandler : DataErrorHandler() {

    /**
     * Password login failures: a known key gives an AuthError, and anything else gives a message
     * ID through onError.
     */
    override fun handleLogin(
        throwable: Throwable,
        onAuthError: (AuthError) -> Unit,
        onError: (Int) -> Unit
    ) {
        val errorType = when {
            // A 400 with an empty message, or any other throwable, leaves errorType null.
            throwable.isHttpExceptionCode(400) -> {
                val errorMessage = throwable.getHttpExceptionMessage()
                if (errorMessage.isNotEmpty()) {
                    // Takes the first constant, in declaration order, whose key appears in the
                    // message, ignoring case.
                    ApiOpenIdPassError.values().firstOrNull { errorMessage.contains(it.key, true) }
                } else {
                    null
                }
            }
            else -> null
        }

        // Login, password and inactive-account errors share one message pair.
        when (errorType) {
            ApiOpenIdPassError.INCORRECT_LOGIN,
            ApiOpenIdPassError.INCORRECT_PASSWORD,
            ApiOpenIdPassError.USER_IS_NOT_ACTIVE -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_openid_auth_incorrect_user_or_pass_title,
                        R.string.ru_brirolor_auth_error_openid_auth_incorrect_user_or_pass_message
                    )
                )
            }
            ApiOpenIdPassError.PASSWORD_AUTHENTICATION_TRIES_EXCEEDED -> {
                onAuthError.invoke(
                    AuthError(
                        R.string.ru_brirolor_auth_error_openid_auth_too_many_attempts_title,
                        R.string.ru_brirolor_auth_error_openid_auth_too_many_attempts_message
                    )
                )
            }
            // handle still tells network, 500 and 401 failures apart before it uses the common
            // auth message.
            null -> {
                handle(throwable, onError, R.string.ru_brirolor_auth_error_auth_common)
            }
        }
    }

    override fun handleLoginPhone(
        throwable: Throwable,
        onAuthError: (AuthError) -> Unit,
        onError: (Int) -> Unit
    ) {
        // Same 400-only parsing, but against the phone error keys.
        val errorType = when {
            throwable.isHttpExceptionCode(400) -> {
                val errorMessage = throwable.getHttpExceptionMessage()
                if (errorMessage.isNotEmpty()) {
                    ApiOpenIdPhoneError.values().firstOrNull { errorMessage.contains(it.key, true) }
                } else {
                    null
                }
            }
            else -> null
        }

        // Unmatched errors return early, so the mapping below always receives a non-null constant.
        if (errorType == null) {
            handle(throwable, onError, R.string.ru_brirolor_auth_error_auth_common)
            return
        }

        onAuthError.invoke(
            when (errorType) {
                // Every path past the early return calls onAuthError exactly once, with the pair
                // chosen here.
                ApiOpenIdPhoneError.INCORRECT_LOGIN -> {
                    AuthError(
                        R.string.ru_brirolor_auth_error_openid_phone_not_unique_title,
                        R.string.ru_brirolor_auth_error_openid_phone_not_unique_message
                    )
                }
                // Shares its title and message with the phone-not-found case of the default
                // handler.
                ApiOpenIdPhoneError.INCORRECT_PHONE_NUMBER -> {
                    AuthError(
                        R.string.ru_brirolor_auth_error_phone_auth_phone_not_found_title,
                        R.string.ru_brirolor_auth_error_phone_auth_phone_not_found_message
                    )
                }
                ApiOpenIdPhoneError.CONFIRMATION_CODE_NOT_MATCHED -> {
                    AuthError(
                        R.string.ru_brirolor_auth_error_incorrect_code_title,
                        R.string.ru_brirolor_auth_error_incorrect_code_message
                    )
                }
                // Shares the too-many-attempts pair used by handleLogin above.
                ApiOpenIdPhoneError.PHONE_AUTHENTICATION_TRIES_EXCEEDED -> {
                    AuthError(
                        R.string.ru_brirolor_auth_error_openid_auth_too_many_attempts_title,
                        R.string.ru_brirolor_auth_error_openid_auth_too_many_attempts_message
                    )
                }
                else -> {
                    // Any other matched phone constant gets the unknown-error pair.
                    AuthError(
                        R.string.ru_brirolor_auth_error_unknown_title,
                        R.string.ru_brirolor_auth_error_unknown_message
                    )
                }
            }
        )
    }

}
