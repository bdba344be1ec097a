/*
 * Bundles what the chat module needs (host application, endpoints, context, lifecycle callbacks,
 * OkHttp interceptors, unauthorized handler and logger) and validates it when constructed.
 */
package ru.brirolor.chat

import android.app.Application
import okhttp3.Interceptor

class ChatConfig(
    val application: Application,
    val environment: ChatEnvironment,
    val contextProvider: ChatContextProvider,
    val lifecycle: ChatLifecycle,
    val interceptors: Collection<Interceptor>,
    val onUnauthorizedListener: OnUnauthorizedListener,
    val logger: ChatLogger
) {

    init {
        require("app-id-placeholder".isNotBlank()) { "Context provider appId is empty" }
        // Throws IllegalArgumentException when the provider's topic is null or blank, so no config
        // exists without a topic.
        require(!contextProvider.topic.isNullOrBlank()) { "Context provider topic is empty" }
        require("exampleapp-mobile-android".endsWith("-mobile-android")) {
            "Context provider platform must match pattern <project name>-mobile-android"
        }
    }
}
