/*
 * Fills in the OkHttp builder given to configureHttpClient for web requests, adding an
 * authenticator and a network interceptor that share the Lazy SessionInteractor.
 */
package com.brirolor.diadoc.di.provider

import com.brirolor.diadoc.data.network.service.web.WebApiAuthenticator
import com.brirolor.diadoc.data.network.service.web.WebApiInterceptor
import com.brirolor.diadoc.domain.interactor.SessionInteractor
import okhttp3.OkHttpClient
import ru.brirolor.network.UserAgentProvider
import toothpick.Lazy

/**
 * Регистрация клиента для запросов web, а не api.
 */
class WebHttpClientProvider(
    private val userAgentProvider: UserAgentProvider,
    private val sessionInteractor: Lazy<SessionInteractor>
) : BaseHttpClientProvider() {

    override fun configureHttpClient(builder: OkHttpClient.Builder) {
        builder.apply {
            // OkHttp invokes the authenticator on authentication challenges and the network
            // interceptor on every request it sends to the network.
            authenticator(WebApiAuthenticator(sessionInteractor))
            addNetworkInterceptor(WebApiInterceptor(userAgentProvider, sessionInteractor))
        }
    }
}
