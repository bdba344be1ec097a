/*
 * Builds a Toothpick scope for domain-level tests. It starts from the data scope that stubApiScope
 * makes and records the chosen organisation in its Preferences. It then installs DomainModule
 * together with a module that binds every other dependency the domain classes ask for. The user
 * and the organisation are looked up in StubServer.state, so the server must already hold both the
 * login and the box before the call. Sign-in, PIN, push and notification bindings are built from
 * their real constructors with callbacks that do nothing, and pinConfig supplies the PIN part.
 */
package com.brirolor.diadoc.domain

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.threetenabp.AndroidThreeTen
import com.brirolor.diadoc.data.repository.get
import com.brirolor.diadoc.data.repository.stubApiScope
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.tracker.impl.DummyTracker
import com.brirolor.diadoc.notification.NotificationManager
import com.brirolor.diadoc.notification.PushInteractor
import com.brirolor.diadoc.notification.PushRepository
import com.brirolor.diadoc.notification.TokenRepository
import org.robolectric.RuntimeEnvironment
import ru.brirolor.auth.AuthManager
import ru.brirolor.auth.config.AuthMode
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.pinlock.PinCallback
import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.PinExpiration
import ru.brirolor.pinlock.PinFlow
import ru.brirolor.pinlock.PinLifecycle
import ru.brirolor.pinlock.PinManager
import ru.brirolor.preferences.Preferences
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.push.PushConfig
import ru.brirolor.push.PushCredentials
import ru.brirolor.push.PushEnvironment
import stubserver.StubServer
import toothpick.Scope
import toothpick.config.Module

/**
 * The data scope of [stubApiScope] with DomainModule installed, for [login] at work in the box
 * [boxId] (the session's organization, as the organization list leaves it). The web API carries the
 * web token exchanged for the user's session, as WebApiInterceptor sends it. The session's other parts (sign-in, PIN, push, notifications), which the domain does not use here,
 * are the modules' own classes, not started.
 */
fun domainScope(owner: Any, login: String, boxId: String): Scope {
    // Everything below is installed into this same scope, so the Preferences instance bound by
    // stubApiScope is the one DomainModule's classes and the push repository share.
    val scope = stubApiScope(owner, login)
    // The Robolectric application serves as the Context for every binding below.
    val app = RuntimeEnvironment.getApplication()
    // Time zones, as the app's sign-in module sets them up
    AndroidThreeTen.init(app)
    val state = StubServer.state
    // single fails the setup when the login is absent from the server state or appears more than
    // once, so the caller's login must match exactly one user.
    val user = state.users.single { it.login == login }
    val preferences = scope.get<Preferences>()
    // The organisation is found by its box id, and the !! throws when the server does not know
    // boxId. Both keys are written before DomainModule is installed, so they are already in place
    // when any of its classes is created.
    preferences.putString("organization_id", state.organization(boxId)!!.orgId)
    preferences.putString("organization_box_id", boxId)
    // The anonymous module fills in the dependencies that lie outside the domain layer, next to
    // DomainModule's own bindings.
    scope.installModules(DomainModule, object : Module() {
        init {
            bind(ResourceProvider::class.java).toInstance(ResourceProvider(app))
            // Analytics sends its events to a DummyTracker, and its second argument is resolved
            // from the same scope.
            bind(Analytics::class.java).toInstance(Analytics(DummyTracker(), scope.get()))
            // Sign-in never shows any UI and always reports authorized. getUserId returns the
            // server user's id, so code asking for the current user gets the one that matches
            // login.
            bind(AuthManager::class.java).toInstance(object : AuthManager {
                override fun init() = Unit
                override fun authorize(activity: Activity, mode: AuthMode?) = Unit
                override fun unauthorize() = Unit
                override fun getAuthToken() = ""
                override fun getUserId() = user.userId
                override fun isAuthorized() = true
            })
            bind(PinManager::class.java).toInstance(PinManager(pinConfig(app)))
            // The credentials carry no app id or session id and declare Play Services unavailable.
            // The push manager is configured for PushEnvironment.Staging and gets an empty list as
            // its last argument.
            val credentials = object : PushCredentials {
                override val appId: String? = null
                override val sessionId: String? = null
                override val isGooglePlayServicesAvailable = false
            }
            val pushManager = ru.brirolor.push.PushManager(PushConfig(preferences, PushEnvironment.Staging, credentials, emptyList()))
            bind(PushInteractor::class.java).toInstance(PushInteractor(PushRepository(preferences, pushManager), TokenRepository(app)))
            // The system notification service is taken from the Robolectric application, and the
            // !! throws if it is not available.
            bind(NotificationManager::class.java).toInstance(
                NotificationManager(app, app.getSystemService(android.app.NotificationManager::class.java)!!)
            )
        }
    })
    return scope
}

/**
 * Builds a PIN configuration from callbacks and lifecycle hooks that all do nothing, a manual flow
 * and a default PinExpiration. It keeps the PIN in ProtectedPreferences under the two names given.
 */
private fun pinConfig(app: Application): PinConfig {
    val callback = object : PinCallback {
        override fun onPinSetupComplete() = Unit
        override fun onPinChangeComplete() = Unit
        override fun onPinCheckComplete() = Unit
        override fun onPinForgot(activity: AppCompatActivity) = Unit
    }
    val lifecycle = object : PinLifecycle {
        override fun onCreated(activity: AppCompatActivity) = Unit
        override fun onDestroyed(activity: AppCompatActivity) = Unit
        override fun onResumed(activity: AppCompatActivity) = Unit
        override fun onPaused(activity: AppCompatActivity) = Unit
        override fun onStarted(activity: AppCompatActivity) = Unit
        override fun onStopped(activity: AppCompatActivity) = Unit
    }
    val storage = PinConfig.PreferencesStorage(ProtectedPreferences(app, "pin", "pin_preferences"))
    return PinConfig(app, PinFlow.Manual(), storage, callback, lifecycle, PinExpiration())
}
