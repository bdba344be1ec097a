/*
 * Runs inside OkHttp when a web API answer is 401, and answers with either a request to retry or
 * null. It reads the auth session id from the auth manager, trades it for an access token through
 * WebApi.authenticate, and falls back to a renewed session id when that trade fails. Every step
 * blocks the thread of the failed call. The token it saves is the one WebApiInterceptor attaches
 * to later requests.
 */
package com.brirolor.diadoc.data.network.service.web

import com.brirolor.diadoc.domain.interactor.SaveAccessTokenConsumer
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.brirolor.auth.di.AuthScope
import toothpick.Lazy

/**
 * On a 401 from the web API, exchanges the auth session id for a new access token (renewing the
 * session first when it has expired), saves it and retries the request once with it. Returning
 * null hands the 401 back to the caller.
 */
class WebApiAuthenticator(private val sessionInteractor: Lazy<SessionInteractor>) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A failed exchange, or a retry that failed again, is not retried.
        if (response.priorResponse() != null ||
            response.request().url().encodedPath().endsWith("/v3/authenticate")
        ) {
            return null
        }
        val authManager = sessionInteractor.get().authManager
        // Kept so the fallback can tell whether the stored session id changed while the first
        // exchange ran.
        val sessionId = authManager.getAuthToken()
        val token = exchange(sessionId)
            // The session itself has expired: unless another call has renewed it meanwhile, it is
            // renewed as the mobile API's authenticator does (AuthAuthenticator), then its new id
            // is exchanged.
            ?: (authManager.getAuthToken().takeIf { it != sessionId } ?: renewSession())?.let(::exchange)
        // header replaces any Authorization value the interceptor set, so the retry carries only
        // the new token.
        return token?.let {
            response.request().newBuilder()
                .header("Authorization", "Bearer $it")
                .build()
        }
    }

    /** Exchanges [sessionId] for an access token and saves it; null when the exchange fails. */
    private fun exchange(sessionId: String): String? {
        val repository = sessionInteractor.get().sessionRepository
        return try {
            // Runs on OkHttp's calling thread until the exchange ends.
            repository.serviceApi.authenticate(sessionId)
                .doOnSuccess(SaveAccessTokenConsumer(repository))
                .blockingGet()
        } catch (throwable: Exception) {
            null
        }
    }

    /** The renewed session's id; null when the renewal fails. */
    private fun renewSession(): String? = try {
        // A null AuthScope.instance throws NullPointerException here, and the catch turns it into
        // null like any other failure.
        AuthScope.instance!!.authInteractor.authRepository.refreshSession().blockingGet().authToken
    } catch (throwable: Exception) {
        null
    }
}
