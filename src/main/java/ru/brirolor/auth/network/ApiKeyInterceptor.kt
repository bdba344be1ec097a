/*
 * Adds the given API key as the X-Kontur-Apikey header to every outgoing OkHttp request, replacing
 * any existing value, then proceeds.
 */
package ru.brirolor.auth.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ApiKeyInterceptor(private val apiKey: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request().newBuilder()
            .header("X-Kontur-Apikey", apiKey)
            .build()
        return chain.proceed(request)
    }
}
