/*
 * Turns a failure into a user-facing string resource id. handle classifies the throwable, then
 * handleErrorInternal logs it and passes the id to the optional callback. A 401 response also
 * calls onUnauthorizedListener before the message is delivered.
 */
package ru.brirolor.chat.presentation.common

import com.brirolor.diadoc2.R
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import ru.brirolor.chat.ChatLogger
import ru.brirolor.chat.OnUnauthorizedListener

class DataErrorHandler(
    private val logger: ChatLogger,
    val onUnauthorizedListener: OnUnauthorizedListener) {

    fun handle(
        throwable: Throwable,
        result: ((Int) -> Unit)? = null,
        messageRes: Int? = null
    ) {
        // Checks run in order: network IOExceptions first, then HTTP 401, then 500..504. Anything
        // else, such as a 404, uses the caller's messageRes, or the default when that is null.
        val errorRes = when {
            throwable is IOException -> {
                when (throwable) {
                    // порядок проверок важен т.к. SSLException является IOException-ом
                    is SSLException -> R.string.ru_brirolor_chat_error_network_untrusted
                    is ProtocolException -> R.string.ru_brirolor_chat_error_network_protocol
                    is SocketTimeoutException -> R.string.ru_brirolor_chat_error_network_unreachable
                    else -> R.string.ru_brirolor_chat_error_network_disconnected
                }
            }
            throwable is HttpException && throwable.code() == 401 -> {
                onUnauthorizedListener.onUnauthorizedError()
                R.string.ru_brirolor_chat_error_network_unauthorized
            }
            throwable is HttpException && throwable.code() in 500..504 -> {
                R.string.ru_brirolor_chat_error_network_internal
            }
            else -> {
                messageRes ?: R.string.ru_brirolor_chat_error_network_default
            }
        }

        handleErrorInternal(throwable, result, errorRes)
    }

    /**
     * Logging happens even when result is null, so a failure is never silently lost.
     */
    fun handleErrorInternal(
        throwable: Throwable,
        result: ((Int) -> Unit)?,
        messageRes: Int
    ) {
        logger.error(throwable)
        result?.invoke(messageRes)
    }

}
