/*
 * OpenIdTotpErrorFactory maps the same kinds of TOTP failures as DefaultTotpErrorFactory, but
 * parses the HTTP error body with the OpenId error schema. WrongCode becomes IncorrectTotpCode,
 * and TooManyIncorrectAttempts carries the ban end time when the body supplies it. Each exception
 * is kept inside the resulting TotpError.
 */
package ru.brirolor.auth.common

import com.google.gson.Gson
import ru.brirolor.auth.config.AuthLogger
import ru.brirolor.auth.entity.TotpError
import ru.brirolor.auth.extensions.getHttpExceptionMessage
import ru.brirolor.auth.network.model.ApiOpenIdError
import ru.brirolor.auth.network.model.ApiOpenIdErrorStatus

internal class OpenIdTotpErrorFactory(
    @JvmField val gson: Gson,
    @JvmField val logger: AuthLogger?
) : TotpErrorFactory() {

    override fun fromException(exception: Throwable): TotpError {
        val apiError = exception.getHttpExceptionMessage().parse()
        // Every matched status returns early, so control falls through only when no branch
        // applies.
        when (apiError?.errorStatus) {
            ApiOpenIdErrorStatus.UserNotSubscribed -> {
                return TotpError.UserNotSubscribed(exception)
            }
            ApiOpenIdErrorStatus.PushAlreadySent -> {
                return TotpError.PushAlreadySent(exception)
            }
            ApiOpenIdErrorStatus.WrongCode -> {
                return TotpError.IncorrectTotpCode(exception)
            }
            ApiOpenIdErrorStatus.TooManyIncorrectAttempts -> {
                val endedAt = apiError?.credentialGuardInfo?.banEndedAt
                return TotpError.TooManyIncorrectAttempts(exception, endedAt)
            }
            else -> {
            }
        }
        // Reached for an empty or unparseable body, a null status, or any status with no branch
        // above.
        return TotpError.Unknown(exception)
    }

    private fun String.parse(): ApiOpenIdError? {
        // An empty body skips Gson. Malformed JSON is logged, when a logger is present, and
        // becomes null.
        if (isEmpty()) return null
        return try {
            gson.fromJson(this, ApiOpenIdError::class.java)
        } catch (e: Exception) {
            logger?.error(e)
            null
        }
    }
}
