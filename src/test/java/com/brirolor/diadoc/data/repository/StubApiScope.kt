/*
 * Builds the dependency scope the repository and domain tests run in. It resets the stub server,
 * opens a session for a seeded login and builds the two Retrofit APIs with that session's
 * Authorization headers. It then installs DataModule alongside them and the Robolectric
 * application. The web API has to exist first, because the session id is exchanged through it for
 * the token it then sends. close and io cover teardown and database work off the test thread.
 */
package com.brirolor.diadoc.data.repository

import android.app.Application
import com.brirolor.diadoc.data.DataModule
import com.brirolor.diadoc.data.db.Database
import com.brirolor.diadoc.data.network.service.mobile.MobileApi
import com.brirolor.diadoc.data.network.service.web.WebApi
import com.brirolor.diadoc.di.provider.GsonProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.brirolor.network.extensions.configureSSLFactoryForTesting
import stubserver.StubServer
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * A scope with DataModule installed, as the app installs it, and the two APIs built as
 * WebApiProvider and MobileApiProvider build them for a debug build (their hosts, Gson, the testing
 * SSL setup), on a session of [login] opened on the server stand-in. The mobile API carries the
 * session as AuthInterceptor sends it; the web API carries the access token that the session id is
 * exchanged for at /v3/authenticate, as WebApiAuthenticator and WebApiInterceptor do (they cannot
 * be built until SessionInteractor is in).
 */
fun stubApiScope(owner: Any, login: String): Scope {
    StubServer.start()
    // Reset gives every scope freshly seeded server data, so what one test changes does not reach
    // the next.
    StubServer.reset()
    val state = StubServer.state
    // first throws if no seeded user has this login.
    val sid = state.newSession(state.users.first { it.login == login }).sid
    // Stays empty until authentication returns. The web supplier reads it on every request, so the
    // authenticate call itself goes out with no header.
    var token = ""
    fun client(authorization: () -> String?) = OkHttpClient.Builder()
        .configureSSLFactoryForTesting()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // When the supplier returns null, the request is sent without an Authorization header.
            authorization()?.let { request.header("Authorization", it) }
            chain.proceed(request.build())
        }
        .build()
    val gson = GsonConverterFactory.create(GsonProvider().get())
    fun retrofit(baseUrl: String, scalars: Boolean, authorization: () -> String?) = Retrofit.Builder()
        .apply { if (scalars) addConverterFactory(ScalarsConverterFactory.create()) }
        .addConverterFactory(gson)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(client(authorization))
        .baseUrl(baseUrl)
        .build()
    val webApi = retrofit("https://api.test.example/", true) { token.takeIf(String::isNotEmpty)?.let { "Bearer $it" } }
        .create(WebApi::class.java)
    // Runs synchronously on the test thread. From here on every web call carries the token as a
    // Bearer header.
    token = webApi.authenticate(sid).blockingGet()
    val mobileApi = retrofit("https://mobile-api.staging.example/", false) { "auth.sid $sid" }.create(MobileApi::class.java)
    // The extra module hands DataModule the prebuilt APIs and the Robolectric application instead
    // of building its own.
    return Toothpick.openScope(owner).installModules(DataModule, object : Module() {
        init {
            bind(Application::class.java).toInstance(RuntimeEnvironment.getApplication())
            bind(WebApi::class.java).toInstance(webApi)
            bind(MobileApi::class.java).toInstance(mobileApi)
        }
    })
}

/**
 * A reified type lookup, so tests can write get<Type>() instead of passing a class.
 */
inline fun <reified T> Scope.get(): T = getInstance(T::class.java)

fun Scope.close(owner: Any) {
    // The database is taken from the scope and closed before the scope goes, so its connection
    // does not outlive the test.
    get<Database>().close()
    Toothpick.closeScope(owner)
}

/** Room refuses the main thread, which is the test's thread, so direct database work runs on io. */
fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()
