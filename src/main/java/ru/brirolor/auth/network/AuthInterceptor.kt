/*
 * Adds to every outgoing request the current session's Authorization header, JSON Accept and
 * Content-Type headers, a user agent and an API key, then proceeds. Session details are read from
 * the shared AuthScope on each call, so the next request picks up a refreshed token.
 */
package ru.brirolor.auth.network

import com.brirolor.diadoc.data.network.service.mobile.MobileApiInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.entity.SessionDetails

internal open class AuthInterceptor : Interceptor {

    final override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authInteractor = AuthScope.instance!!.authInteractor
        val sessionDetails = authInteractor.authRepository.getSessionDetails()
        // header() replaces any value already set under the same name.
        val builder = request.newBuilder()
            .header(
                "Authorization",
                when (sessionDetails) {
                    is SessionDetails.Default -> "auth.sid ${sessionDetails.authToken}"
                    is SessionDetails.OpenId -> "Bearer ${sessionDetails.authToken}"
                }
            )
            .header("Accept", "application/json")
            .header("Content-Type", "application/json; charset=utf-8")
            // The user agent is supplied by the MobileApiInterceptor subclass
            .header("User-Agent", (this as MobileApiInterceptor).userAgentProvider.userAgent)
            .header("X-Kontur-Apikey", "YOUR_API_KEY")
        return chain.proceed(builder.build())
    }
}
