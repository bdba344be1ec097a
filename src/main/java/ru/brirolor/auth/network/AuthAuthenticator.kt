/*
 * Answers OkHttp authentication challenges by blocking on a session refresh from the shared
 * AuthScope, then retries the failed request with a new Authorization header. If the refresh
 * throws, the error goes to the scope's data error handler, except when it comes from an
 * interrupted wait, and null is returned so OkHttp gives up.
 */
package ru.brirolor.auth.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.entity.SessionDetails

internal open class AuthAuthenticator : Authenticator {

    // Unwraps the cause of a RuntimeException; null when the wait was interrupted
    private val Throwable.notInterruptedCause: Throwable?
        get() = when {
            this !is RuntimeException -> this
            // For example, a RuntimeException wrapping an IOException gives the IOException, and a
            // RuntimeException with no cause gives itself.
            cause is InterruptedException -> null
            else -> cause ?: this
        }

    final override fun authenticate(route: Route?, response: Response): Request? {
        val sessionDetails = try {
            val authInteractor = AuthScope.instance!!.authInteractor
            authInteractor.authRepository.refreshSession().blockingGet()
        } catch (throwable: Exception) {
            throwable.notInterruptedCause?.let { errorHandler.handle(it, null, null) }
            null
        }
        return sessionDetails?.let { details ->
            response.request()
                .newBuilder()
                .configureRequestBuilder(details)
                .build()
        }
    }

    /**
     * Open so a subclass can set a different header; the default uses the auth.sid scheme for
     * Default sessions and Bearer for OpenId ones.
     */
    open fun Request.Builder.configureRequestBuilder(
        details: SessionDetails,
    ): Request.Builder = header(
        "Authorization",
        when (details) {
            is SessionDetails.Default -> "auth.sid ${details.authToken}"
            is SessionDetails.OpenId -> "Bearer ${details.authToken}"
        }
    )

    private val errorHandler
        get() = AuthScope.instance!!.dataErrorHandler
}
