/*
 * Builds a TLS context around a trust manager whose checks never throw and which reports no
 * accepted issuers. It installs that context with a hostname verifier that returns true for every
 * host.
 */
package ru.brirolor.network.extensions

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Для тестовых стендов: клиент принимает любой сертификат сервера, в том числе
 * самоподписанный, и любое имя хоста. Только для отладочных и тестовых сборок.
 */
@SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
fun OkHttpClient.Builder.configureSSLFactoryForTesting(): OkHttpClient.Builder {
    val trustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
    // Null key managers mean no client certificate is offered, and null randomness means the
    // default source is used. The same trust manager is also given to OkHttp together with the
    // factory.
    val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
    return sslSocketFactory(sslContext.socketFactory, trustManager).hostnameVerifier { _, _ -> true }
}
