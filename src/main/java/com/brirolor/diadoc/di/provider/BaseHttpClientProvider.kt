/*
 * Builds OkHttpClient instances in a fixed order. First come 30-second read, write and connect
 * timeouts, then body-level logging and the testing SSL setup in debug and staging builds. The
 * subclass hook runs last, so subclasses can add to or override the shared settings.
 */
package com.brirolor.diadoc.di.provider

import com.brirolor.diadoc.App
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.brirolor.network.extensions.configureSSLFactoryForTesting

abstract class BaseHttpClientProvider : Provider<OkHttpClient> {

    final override fun get() = OkHttpClient.Builder().apply {
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        connectTimeout(30, TimeUnit.SECONDS)

        if (App.Environment.isDebug || App.Environment.isStaging) {
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })

            configureSSLFactoryForTesting()
        }
        configureHttpClient(this)
    }.build()

    abstract fun configureHttpClient(builder: OkHttpClient.Builder)
}
