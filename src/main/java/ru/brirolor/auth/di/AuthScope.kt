/*
 * Builds and holds the object graph for the auth feature from a single AuthConfig. Simple settings
 * are copied eagerly, and everything else is a lazy property, so objects are created on first
 * access and in the order their dependencies demand. AuthType selects the error handlers, the
 * error factory, the repository and the interceptors. The environment value selects the base URLs
 * and whether the test SSL setup is applied. Because lazy caches each result, shared pieces such
 * as gson, httpClient, secureStorage and credentialsRepository are built once per scope.
 */
package ru.brirolor.auth.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime

import ru.brirolor.auth.common.AuthEventDispatcher
import ru.brirolor.auth.common.DefaultTotpErrorFactory
import ru.brirolor.auth.common.InMemoryStorage
import ru.brirolor.auth.common.OpenIdTotpErrorFactory
import ru.brirolor.auth.common.SecureCachedStorage
import ru.brirolor.auth.common.TotpErrorFactory
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.config.AuthConfig
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthMode
import ru.brirolor.auth.config.AuthType
import ru.brirolor.auth.interactor.AuthInteractor
import ru.brirolor.auth.interactor.AuthRepository
import ru.brirolor.auth.migration.AuthMigrations
import ru.brirolor.auth.network.ApiKeyInterceptor
import ru.brirolor.auth.network.AuthApi
import ru.brirolor.auth.network.OpenIdApi
import ru.brirolor.auth.presentation.common.DataErrorHandler
import ru.brirolor.auth.presentation.common.DataValidator
import ru.brirolor.auth.presentation.common.DefaultDataErrorHandler
import ru.brirolor.auth.presentation.common.OpenIdDataErrorHandler
import ru.brirolor.auth.repository.CredentialsRepository
import ru.brirolor.auth.repository.DefaultAuthRepository
import ru.brirolor.auth.repository.mapper.AuthMapper
import ru.brirolor.network.extensions.configureSSLFactoryForTesting
import ru.brirolor.secure.SecureStorage

internal class AuthScope(val config: AuthConfig) {

    val authModes: Set<AuthMode> = config.modes
    val authCallback: AuthCallback? = config.callback
    val helpCallback: AuthHelpCallback? = config.helpCallback
    val autofillEnabled: Boolean = config.autofillEnabled
    val authAnalytics: AuthAnalytics? = config.analytics

    /**
     * Top of the graph. First access builds both repositories, which in turn pull in authApi,
     * httpClient, gson and secure storage.
     */
    val authInteractor: AuthInteractor by lazy {
        AuthInteractor(
            authRepository = authRepository,
            credentialsRepository = credentialsRepository,
        )
    }

    val dataValidator: DataValidator by lazy {
        DataValidator()
    }

    /**
     * The when is exhaustive over sealed AuthType, so a new subtype must also be handled in
     * totpErrorFactory, authRepository and httpClient.
     */
    val dataErrorHandler: DataErrorHandler by lazy {
        when (config.type) {
            is AuthType.Default -> DefaultDataErrorHandler()
            is AuthType.OpenId -> OpenIdDataErrorHandler()
        }
    }

    val authEventDispatcher: AuthEventDispatcher by lazy {
        AuthEventDispatcher()
    }

    /**
     * Uses the shared gson, so error bodies are parsed with the same OffsetDateTime adapter as API
     * responses.
     */
    val totpErrorFactory: TotpErrorFactory by lazy {
        when (config.type) {
            is AuthType.Default -> DefaultTotpErrorFactory(gson, config.logger)
            is AuthType.OpenId -> OpenIdTotpErrorFactory(gson, config.logger)
        }
    }

    /**
     * Pairs a fresh InMemoryStorage with the one secureStorage, and is built once, so
     * credentialsRepository keeps a single cache for the scope's lifetime.
     */
    val secureCachedStorage: SecureCachedStorage by lazy {
        SecureCachedStorage(
            inMemoryStorage = InMemoryStorage(),
            secureStorage = secureStorage,
        )
    }

    /**
     * Works on the same config.storage and secureStorage that credentialsRepository reads.
     */
    val migrations: AuthMigrations by lazy {
        AuthMigrations(
            storage = config.storage,
            secureStorage = secureStorage,
        )
    }

    /**
     * Created from the process-wide secure manager and reused by secureCachedStorage and
     * migrations.
     */
    val secureStorage: SecureStorage by lazy {
        config.secureManager.createSecureStorage()
    }

    val authRepository: AuthRepository by lazy {
        when (config.type) {
            is AuthType.Default -> DefaultAuthRepository(
                authApi = authApi,
                credentialsRepository = credentialsRepository,
                mapper = AuthMapper()
            )
            is AuthType.OpenId -> {
                authApi
                openIdApi
                credentialsRepository
                gson
                // No OpenId repository configuration is available
                throw NullPointerException("config")
            }
        }
    }

    val credentialsRepository: CredentialsRepository by lazy {
        CredentialsRepository(
            storage = config.storage,
            secureCachedStorage = secureCachedStorage,
        )
    }

    // Environment 1 is the test stand, 2 is production
    val authApi: AuthApi by lazy {
        // Any other environment value throws on first access rather than at scope creation,
        // because the builder runs inside lazy. Scalars is registered before Gson, and Retrofit
        // asks converters in order, so String and primitive bodies stay plain text.
        Retrofit.Builder()
            .baseUrl(
                when (config.environment) {
                    2 -> "https://api.service.example/"
                    1 -> "https://api.testservice.example/"
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

    /**
     * Shares httpClient and its converters with authApi, so the same interceptors, including
     * ApiKeyInterceptor, apply here; only the hosts differ.
     */
    val openIdApi: OpenIdApi by lazy {
        Retrofit.Builder()
            .baseUrl(
                when (config.environment) {
                    2 -> "https://identity.service.example/"
                    1 -> "https://identity.testservice.example/"
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(OpenIdApi::class.java)
    }

    /**
     * One instance serves both Retrofit converters and totpErrorFactory.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
            .create()
    }

    val httpClient: OkHttpClient by lazy {
        val configInterceptors: List<Interceptor> = when (config.type) {
            is AuthType.Default -> listOf(ApiKeyInterceptor(config.type.apiKey))
            is AuthType.OpenId -> emptyList()
        }
        val environment: Int = config.environment
        // Type-specific interceptors come first, then config.interceptors, which sets the order
        // they run in.
        val interceptors: List<Interceptor> = configInterceptors + config.interceptors

        return@lazy OkHttpClient.Builder().apply {
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            connectTimeout(20, TimeUnit.SECONDS)
            // As network interceptors they run only for requests that reach the network, and they
            // see the headers OkHttp adds.
            interceptors.forEach {
                addNetworkInterceptor(it)
            }
            // Test stand
            if (environment == 1) {
                // Runs on this builder inside apply, so it changes only this client's SSL setup.
                configureSSLFactoryForTesting()
            }
        }.build()
    }

    /**
     * The constructor reference lets the holder build an AuthScope from an AuthConfig.
     */
    companion object : AuthScopeHolder<AuthConfig, AuthScope>(::AuthScope)
}
