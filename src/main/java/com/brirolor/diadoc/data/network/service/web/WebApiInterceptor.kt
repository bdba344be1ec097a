/*
 * Rebuilds every outgoing web API request with its headers before passing it down the OkHttp
 * chain.
 */
package com.brirolor.diadoc.data.network.service.web

import com.brirolor.diadoc.domain.interactor.SessionInteractor
import okhttp3.Interceptor
import okhttp3.Response
import ru.brirolor.network.UserAgentProvider
import toothpick.Lazy

/**
 * Adds the User-Agent and, once WebApiAuthenticator has saved one, the web access token to every
 * web API request.
 */
class WebApiInterceptor(
    private val userAgentProvider: UserAgentProvider,
    private val sessionInteractor: Lazy<SessionInteractor>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request rather than kept in a field, so a token that WebApiAuthenticator
        // saves applies from the next call on; the empty default covers a token that was never
        // saved.
        val token = sessionInteractor.get().sessionRepository.protectedPreferences.getString("access_token", "")
        val builder = chain.request().newBuilder()
            .header("User-Agent", userAgentProvider.userAgent)
        // Logout blanks the token; the request then goes without one and a 401 fetches a new one.
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
