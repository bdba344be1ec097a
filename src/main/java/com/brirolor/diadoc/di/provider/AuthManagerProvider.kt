/*
 * Builds the authentication library's manager and connects the app to it. The config carries the
 * application, the protected preferences and four small adapters defined below. Each adapter turns
 * a library callback into an app action: showing the help dialog, opening MainActivity after
 * login, logging errors with Timber, or sending a user_auth analytics event. Autofill is turned on
 * only in debug builds.
 */
package com.brirolor.diadoc.di.provider

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.brirolor.diadoc.App
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.presentation.main.MainActivity
import com.brirolor.diadoc.presentation.screen.help.HelpDialogFragment
import com.brirolor.diadoc2.R
import javax.inject.Inject
import javax.inject.Provider
import ru.brirolor.auth.AuthManager
import ru.brirolor.auth.DefaultAuthManager
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.config.AuthConfig
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthLogger
import ru.brirolor.auth.config.AuthType
import ru.brirolor.preferences.ProtectedPreferences
import timber.log.Timber

/**
 * Toothpick injects the three dependencies, and since AppModule binds AuthManager with
 * providesSingleton, get builds the manager once.
 */
class AuthManagerProvider @Inject constructor(
    private val analytics: Analytics,
    private val application: Application,
    private val preferences: ProtectedPreferences
) : Provider<AuthManager> {

    /**
     * The environment is 2 (production) in release builds and 1 (test stand) otherwise.
     */
    override fun get() = DefaultAuthManager(
        AuthConfig(
            application = application,
            type = AuthType.Default(),
            environment = if (App.Environment.isRelease) 2 else 1,
            preferences = preferences,
            callback = Callback(),
            helpCallback = HelpCallback(),
            logger = Logger(),
            analytics = Metrics(analytics),
            autofillEnabled = App.Environment.isDebug
        )
    )

    class HelpCallback : AuthHelpCallback {
        override fun onHelpClicked(activity: FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            // Looking up the tag first stops a second help dialog from stacking when help is
            // tapped again while one is already showing.
            if (fragmentManager.findFragmentByTag("HelpDialogFragment") == null) {
                HelpDialogFragment().run {
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTransparentDialog)
                    show(fragmentManager, "HelpDialogFragment")
                }
            }
        }
    }

    class Callback : AuthCallback {
        /**
         * Once authorization succeeds, starts MainActivity from the activity the library passes
         * in.
         */
        override fun onAuthorizationSucceed(context: Activity) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    class Logger : AuthLogger {
        override fun error(error: Throwable) {
            // Every error the library reports is logged under the same fixed message, with the
            // throwable attached for its stack trace.
            Timber.e(error, "Parse json error")
        }
    }

    /**
     * Both methods set the analytics user context before tracking so the event is tied to that
     * user. The event itself carries only userId and a mode of password or phone.
     */
    class Metrics(private val analytics: Analytics) : AuthAnalytics {

        override fun trackAuthorizationWithLogin(userId: String, login: String) {
            analytics.setUserContext(userId)
            analytics.user.track(
                Event.Business(
                    "user_auth", mapOf(
                        "userId" to userId,
                        "mode" to "password"
                    )
                )
            )
        }

        override fun trackAuthorizationWithPhone(userId: String, phone: String) {
            analytics.setUserContext(userId)
            analytics.user.track(
                Event.Business(
                    "user_auth", mapOf(
                        "userId" to userId,
                        "mode" to "phone"
                    )
                )
            )
        }
    }
}
