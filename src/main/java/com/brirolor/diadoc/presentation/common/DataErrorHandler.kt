/*
 * messageOf maps each failure to a string resource. handle logs the failure through Timber with
 * that message and passes the resource id to the caller's callback. handlePreview and handleAction
 * catch the cases that need a screen of their own and open it through the global router; every
 * other case goes to handle.
 */
package com.brirolor.diadoc.presentation.common

import android.content.res.Resources
import androidx.annotation.StringRes
import com.brirolor.diadoc.domain.model.common.file.FileUploadException
import com.brirolor.diadoc.domain.model.common.file.TooLargeFileUploadException
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorType
import com.brirolor.diadoc2.R
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Turns a failure of the data or domain layer into the message the user sees, and logs it.
 */
class DataErrorHandler(
    private val globalRouter: GlobalRouter,
    private val resources: Resources
) {

    /**
     * Logs [throwable] and passes the message for it to [onMessage]; without one the failure is
     * only logged (the caller shows it its own way).
     */
    fun handle(throwable: Throwable, onMessage: ((Int) -> Unit)? = null) {
        // The message is resolved once and used for both the log line and the callback, so the two
        // always agree.
        val messageRes = messageOf(throwable)
        Timber.e(throwable, resources.getString(messageRes))
        onMessage?.invoke(messageRes)
    }

    /**
     * A failure to get a document's print form. A network failure is worth retrying, so it is
     * only reported; any other failure means the print form cannot be had, and its error screen
     * opens for the document [key].
     */
    fun handlePreview(throwable: Throwable, key: DocumentKey, onMessage: (Int) -> Unit) {
        // SSL and timeout failures are IOExceptions too, so they are also only reported.
        if (throwable is IOException) {
            handle(throwable, onMessage)
        } else {
            Timber.e(throwable)
            // Logged without a message and no callback runs; the error screen takes the message's
            // place.
            globalRouter.router.navigateTo(Screens.DocumentPreviewError(key))
        }
    }

    /**
     * A failure of an action on a document: when the organisation's plan lacks the action (402) or
     * the user has no right to it (403), the action-error screen tells why; else as [handle].
     */
    fun handleAction(throwable: Throwable, onMessage: (Int) -> Unit) {
        // A failure that is not an HttpException gives a null code and falls to handle, as any
        // code other than 402 and 403 does. The `return handle(...)` leaves the function there, so
        // no screen opens.
        val type = when ((throwable as? HttpException)?.code()) {
            402 -> DocumentActionErrorType.PaymentRequired
            403 -> DocumentActionErrorType.Forbidden
            else -> return handle(throwable, onMessage)
        }
        Timber.e(throwable)
        globalRouter.router.navigateTo(Screens.DocumentActionError(type))
    }

    /**
     * Branches are checked top to bottom, and the first match wins; for an HttpException, its code
     * picks among the HTTP messages.
     */
    @StringRes
    private fun messageOf(throwable: Throwable): Int = when (throwable) {
        // SSLException and SocketTimeoutException are IOExceptions, so they come first.
        is SSLException -> R.string.data_error_network_untrusted
        is SocketTimeoutException -> R.string.data_error_network_unreachable
        is IOException -> R.string.data_error_network_disconnected
        is HttpException -> when (throwable.code()) {
            // Codes not listed, as 400 or 402, get the default message; any 5xx, as 503, gets the
            // server message.
            401 -> R.string.data_error_unauthorized
            403 -> R.string.data_error_forbidden
            404 -> R.string.data_error_not_found
            in 500..599 -> R.string.data_error_server
            else -> R.string.data_error_default
        }
        is DocumentSigningError.NoCertificate -> R.string.data_error_no_certificate
        is DocumentSigningError.NoAuthority -> R.string.data_error_no_authority
        // The too-large case is a FileUploadException's sibling, not a subclass.
        is TooLargeFileUploadException -> R.string.data_error_file_too_large
        is FileUploadException -> R.string.data_error_file_upload
        else -> R.string.data_error_default
    }
}
