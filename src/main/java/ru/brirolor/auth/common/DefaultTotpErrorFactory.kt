/*
 * DefaultTotpErrorFactory turns a failed TOTP request into a TotpError. It reads the HTTP error
 * body from the exception, parses it with Gson into ApiTotpError and maps the parsed errorStatus
 * onto the matching TotpError subtype, keeping the original exception. An empty body, malformed
 * JSON or a missing status all yield Unknown.
 */
package ru.brirolor.auth.common

import com.google.gson.Gson
import ru.brirolor.auth.config.AuthLogger
import ru.brirolor.auth.entity.TotpError
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.network.model.ApiTotpError
import ru.brirolor.auth.network.model.ApiTotpErrorStatus

internal class DefaultTotpErrorFactory(
    @JvmField val gson: Gson,
    @JvmField val logger: AuthLogger?
) : TotpErrorFactory() {

    override fun fromException(exception: Throwable): TotpError {
        val apiError = exception.getHttpExceptionMessage().parse()
        // The when covers null and every listed status, so it is exhaustive without an else
        // branch.
        return when (apiError?.errorStatus) {
            null -> TotpError.Unknown(exception)
            ApiTotpErrorStatus.UserNotSubscribed -> {
                TotpError.UserNotSubscribed(exception)
            }
            ApiTotpErrorStatus.PushAlreadySent -> {
                TotpError.PushAlreadySent(exception)
            }
            ApiTotpErrorStatus.IncorrectTotpCode -> {
                TotpError.IncorrectTotpCode(exception)
            }
            ApiTotpErrorStatus.TooManyIncorrectAttempts -> {
                // The ban end time is null whenever the response carries no credentialGuardInfo.
                val endedAt = apiError?.credentialGuardInfo?.banEndedAt
                TotpError.TooManyIncorrectAttempts(exception, endedAt)
            }
        }
    }

    private fun String.parse(): ApiTotpError? {
        // An empty body skips Gson entirely. A parse failure is logged, if a logger is present,
        // and becomes null, so no exception escapes.
        if (isEmpty()) return null
        return try {
            gson.fromJson(this, ApiTotpError::class.java)
        } catch (e: Exception) {
            logger?.error(e)
            null
        }
    }
}
