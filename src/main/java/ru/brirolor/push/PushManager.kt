/*
 * Builds the push stack on first use. It creates an OkHttp client with fixed timeouts and the
 * configured network interceptors, then a Retrofit PushApi at the environment's base URL that uses
 * Gson bodies and RxJava 2 results. Finally it builds an interactor that joins the network
 * repository with the undelivered-message repository over the config's storage. Nothing is created
 * before getPushInteractor is first called, and every later call returns the same interactor.
 */
package ru.brirolor.push

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.brirolor.push.interactor.PushInteractor
import ru.brirolor.push.network.PushApi
import ru.brirolor.push.repository.PushMessageRepository
import ru.brirolor.push.repository.PushRepository
import ru.brirolor.network.extensions.configureSSLFactoryForTesting

/**
 * Модуль пуш-уведомлений: регистрация токена устройства и подтверждение доставки
 */
class PushManager(val config: PushConfig) {

    /**
     * By default lazy is synchronized, so concurrent first calls still build only one client and
     * one interactor.
     */
    private val interactor: PushInteractor by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .apply {
                config.interceptors.forEach { addNetworkInterceptor(it) }
                // Test stand
                if (config.environment == PushEnvironment.Staging) {
                    configureSSLFactoryForTesting()
                }
            }
            .build()
        val pushApi = Retrofit.Builder()
            .baseUrl(config.environment.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PushApi::class.java)
        PushInteractor(PushRepository(pushApi, config.credentials), PushMessageRepository(config.storage))
    }

    fun getPushInteractor(): PushInteractor = interactor
}
