/*
 * Adds the mobile API's authenticator and a network interceptor to the OkHttp builder prepared by
 * the base provider.
 */
package com.brirolor.diadoc.di.provider

import com.brirolor.diadoc.data.network.service.mobile.MobileApiAuthenticator
import com.brirolor.diadoc.data.network.service.mobile.MobileApiInterceptor
import javax.inject.Inject
import okhttp3.OkHttpClient
import ru.brirolor.network.UserAgentProvider

class MobileHttpClientProvider @Inject constructor(
  private val userAgentProvider: UserAgentProvider
) : BaseHttpClientProvider() {

  override fun configureHttpClient(builder: OkHttpClient.Builder) {
    with(builder) {
      // OkHttp calls the authenticator when a response comes back 401.
      authenticator(MobileApiAuthenticator())
      // As a network interceptor it runs for each request that goes over the wire, including
      // redirects, but not for cached responses.
      addNetworkInterceptor(MobileApiInterceptor(userAgentProvider))
    }
  }
}
