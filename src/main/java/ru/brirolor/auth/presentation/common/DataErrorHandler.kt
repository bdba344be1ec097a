/*
 * Turns a failed request's throwable into a string resource ID for the auth screens. Subclasses
 * map server error keys from password and phone login to an AuthError, and fall back to handle for
 * everything else.
 */
package ru.brirolor.auth.presentation.common

import com.brirolor.diadoc2.R
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import ru.brirolor.auth.extensions.isHttpExceptionCode
import ru.brirolor.auth.presentation.login.AuthError

abstract class DataErrorHandler {

    abstract fun handleLogin(
        throwable: Throwable,
        onAuthError: (AuthError) -> Unit,
        onError: (Int) -> Unit
    )

    abstract fun handleLoginPhone(
        throwable: Throwable,
        onAuthError: (AuthError) -> Unit,
        onError: (Int) -> Unit
    )

    fun handle(throwable: Throwable, onError: ((Int) -> Unit)? = null, defaultResId: Int? = null) {
        val messageResId = when {
            // Transport failures are checked before HTTP codes; a timeout and an SSL failure each
            // get their own message, and any other IOException counts as disconnected.
            throwable is IOException -> when (throwable) {
                is SocketTimeoutException -> R.string.ru_brirolor_auth_error_network_unreachable
                is SSLException -> R.string.ru_brirolor_auth_error_network_untrusted
                else -> R.string.ru_brirolor_auth_error_network_disconnected
            }
            throwable.isHttpExceptionCode(500) -> R.string.ru_brirolor_auth_error_network_internal
            throwable.isHttpExceptionCode(401) -> R.string.ru_brirolor_auth_error_network_unauthorized
            else -> defaultResId ?: R.string.ru_brirolor_auth_error_network_default
        }
        // With no onError given, the chosen ID is dropped.
        onError?.invoke(messageResId)
    }

}
