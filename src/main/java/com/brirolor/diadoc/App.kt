/*
 * Starts the app: in debug builds it plants a Timber tree, then opens the Toothpick root scope
 * with the Android, app, server, data and domain modules. Every later lookup here goes through
 * that scope, so the modules must be installed before the managers are fetched and initialized in
 * a fixed order. Non-debug builds then activate the analytics SDK with the key from resources.
 * Last, the launch events are sent, using a tracker and a preference store taken from the same
 * scope.
 */
package com.brirolor.diadoc

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import com.brirolor.diadoc.data.DataModule
import com.brirolor.diadoc.data.db.SingleEventStorage
import com.brirolor.diadoc.di.module.AppModule
import com.brirolor.diadoc.di.module.ServerModule
import com.brirolor.diadoc.domain.DomainModule
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.analytic.AnalyticsEventNames
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc2.R
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import ru.brirolor.auth.AuthManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.pinlock.PinManager
import ru.brirolor.updater.UpdateManager
import timber.log.Timber
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind

class App : Application() {

    /**
     * The build type, which picks the servers, trackers and logging: debug unless the JVM
     * property `app.buildType` says `staging` or `release`. Exactly one flag is true.
     */
    object Environment {
        /**
         * A missing property falls back to debug, and so does any unknown value: with qa neither
         * flag below is set, so isDebug is true.
         */
        private val buildType: String = System.getProperty("app.buildType") ?: "debug"

        val isRelease: Boolean = buildType == "release"
        val isStaging: Boolean = buildType == "staging"
        val isDebug: Boolean = !isRelease && !isStaging
    }

    override fun onCreate() {
        super.onCreate()
        if (Environment.isDebug) {
            Timber.plant(Timber.DebugTree())
        }

        val scope = KTP.openRootScope().installModules(
            AndroidModule(this),
            AppModule,
            ServerModule,
            DataModule,
            DomainModule
        )

        // The PIN module's forgotten-PIN path signs out through auth, and the chat's session comes
        // from auth, so auth starts first. Pin and update register their activity callbacks here,
        // before the first activity is created.
        scope.getInstance(AuthManager::class.java).init()
        scope.getInstance(PinManager::class.java).init()
        scope.getInstance(ChatManager::class.java).init()
        scope.getInstance(UpdateManager::class.java).init()

        // Staging and release builds report to AppMetrica (their trackers), which must be activated first.
        if (!Environment.isDebug) {
            YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(getString(R.string.app_metrica_api_key)).build())
        }
        trackLaunch(scope)
    }

    /**
     * Sends app_launch on every start, and app_launch_first once, on the first start after
     * installation.
     */
    private fun trackLaunch(scope: Scope) {
        val tracker = scope.getInstance(Analytics::class.java).tracker
        val preferences = scope.getInstance(SingleEventStorage::class.java).preferences
        // The flag defaults to false on a fresh install. It is written only after trackEvent
        // returns, so an exception there leaves it unset and the first-launch event is tried again
        // on the next start.
        if (!preferences.getBoolean(FIRST_LAUNCH_TRACKED_KEY, false)) {
            tracker.trackEvent(Event.Business(AnalyticsEventNames.getEventName(1), emptyMap()))
            preferences.putBoolean(FIRST_LAUNCH_TRACKED_KEY, true)
        }
        tracker.trackEvent(Event.Business(AnalyticsEventNames.getEventName(2), emptyMap()))
    }

    /** What the factories ask of the Android side: the application and its system services. */
    private class AndroidModule(application: App) : Module() {
        /**
         * The instances are bound when the module is built in onCreate, so the notification
         * service is fetched once and every injection gets the same objects.
         */
        init {
            bind<Application>().toInstance(application)
            bind<Context>().toInstance(application)
            bind<Resources>().toInstance(application.resources)
            bind<NotificationManager>().toInstance(
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            )
        }
    }

    private companion object {
        /**
         * Preference key of the first-launch flag; a different key would read as false on existing
         * installs and make them send the first-launch event again.
         */
        const val FIRST_LAUNCH_TRACKED_KEY = "APP_LAUNCH_FIRST_ALREADY_SENT_KEY"
    }
}
