package com.brirolor.diadoc.data.network.service.web

import com.brirolor.diadoc.domain.interactor.SaveAccessTokenConsumer
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import toothpick.Lazy

/**
 * On a 401 from the web API, exchanges the auth session id for a new access token, saves it and
 * retries the request once with it. Returning null hands the 401 back to the caller.
 */
class WebApiAuthenticator(private val sessionInteractor: Lazy<SessionInteractor>) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A failed exchange, or a retry that failed again, is not retried.
        if (response.priorResponse() != null ||
            response.request().url().encodedPath().endsWith("/v3/authenticate")
        ) {
            return null
        }
        val interactor = sessionInteractor.get()
        val repository = interactor.sessionRepository
        val token = try {
            // Runs on OkHttp's calling thread until the exchange ends.
            repository.serviceApi.authenticate(interactor.authManager.getAuthToken())
                .doOnSuccess(SaveAccessTokenConsumer(repository))
                .blockingGet()
        } catch (throwable: Exception) {
            null
        }
        return token?.let {
            response.request().newBuilder()
                .header("Authorization", "Bearer $it")
                .build()
        }
    }
}
