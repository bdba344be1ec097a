/*
 * Adds an Authorization header to every outgoing request, built from the chat session details.
 */
package ru.brirolor.chat.network

import okhttp3.Interceptor
import okhttp3.Response

import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.entity.SessionDetails

class ChatInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // ChatScope.instance must be set before any request, or the !! throws. Default sessions
        // use the auth.sid scheme and OpenId sessions a Bearer token, and header replaces any
        // existing value.
        val request = chain.request()
            .newBuilder()
            .header(
                "Authorization",
                when (val details = ChatScope.instance!!.contextProvider.sessionDetails) {
                    is SessionDetails.Default -> "auth.sid ${details.sessionId}"
                    is SessionDetails.OpenId -> "Bearer ${details.oktaAccessToken}"
                }
            )
            .build()
        return chain.proceed(request)
    }
}
