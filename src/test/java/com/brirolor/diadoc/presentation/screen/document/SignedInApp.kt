package com.brirolor.diadoc.presentation.screen.document

import android.view.View
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.main.MainActivity
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListFragment
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import com.github.terrakok.cicerone.Screen
import ru.brirolor.auth.AuthManager
import ru.brirolor.core_mvi.BaseStore
import ru.brirolor.core_mvi_compose.StoreKeeper
import stubserver.AuthService
import stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick
import toothpick.ktp.KTP
import java.io.File

/**
 * The app started from its launcher on a fresh stand-in, signed in by password as [login] (with the
 * SMS code the stand-in sent, when the user has that second factor) and at work in [organization].
 */
fun signedIn(login: String, organization: String): AppDriver {
    val app = signIn(login)
    app.waitUntil("the organisation list") { organization in app.texts() }
    app.tap(organization)
    app.settle()
    return app
}

/**
 * The app started from its launcher on a fresh stand-in and signed in by password as [login], up to
 * the organisation list (no organisation chosen yet).
 */
fun signIn(login: String): AppDriver {
    StubServer.start()
    StubServer.reset()
    val app = AppDriver()
    app.launch()
    val enter = app.activity.getString(R.string.onboarding_enter)
    while (enter !in app.texts()) app.tap(app.activity.getString(R.string.onboarding_resume))
    app.tap(enter)
    app.tap(app.activity.getString(R.string.ru_brirolor_auth_auth_by_password))
    val user = StubServer.state.users.first { it.login == login }
    app.type(R.id.ru_brirolor_auth_etEmail, login)
    app.type(R.id.ru_brirolor_auth_etPassword, user.password.orEmpty())
    app.activity.findViewById<View>(R.id.ru_brirolor_auth_btnAuthorise).performClick()
    if (user.secondFactor == "Phone") {
        // The code field may show before the stand-in has sent the SMS.
        app.waitUntil("the SMS code") { app.activity.findViewById<View?>(R.id.ru_brirolor_auth_etApproveCode) != null && AuthService.sentSms.isNotEmpty() }
        app.activity.findViewById<TextView>(R.id.ru_brirolor_auth_etApproveCode).run {
            text = AuthService.sentSms.values.last()
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }
    app.waitUntil("the organisation list") { app.activity is MainActivity && app.front is OrganizationListFragment }
    app.settle()
    return app
}

/** Opens [screen] as the app's router does. */
fun AppDriver.open(screen: Screen) {
    KTP.openRootScope().getInstance(GlobalRouter::class.java).router.navigateTo(screen)
    follow()
}

/** The fragment in front of the activity. */
val AppDriver.front: Fragment?
    get() = (activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull(Fragment::isVisible)

/** Waits for a fragment of type [T] in front and gives it. */
inline fun <reified T : Fragment> AppDriver.waitFor(): T {
    waitUntil("${T::class.java.simpleName} in front") { front is T }
    return front as T
}

/** The store a Compose screen keeps for [fragment]. */
fun <S : BaseStore<*, *, *>> storeOf(fragment: Fragment, type: Class<S>): S =
    ViewModelProvider(fragment)[StoreKeeper::class.java].getOrCreate(type) { error("${fragment.javaClass.simpleName} holds no ${type.simpleName}") }

/**
 * Forgets what the app kept: the user's session (its token is cached in memory for the process), the
 * scopes and the preferences, which outlive the test's Application in this process, so the next
 * test starts as a fresh install. The test's windows are hidden, so that no screen of it is found in
 * the next.
 */
fun resetApp() {
    WindowManagerGlobal.getInstance().windowViews.forEach { it.visibility = View.GONE }
    KTP.openRootScope().getInstance(AuthManager::class.java).unauthorize()
    Toothpick.reset()
    ru.brirolor.forgetModuleScopes()
    val context = RuntimeEnvironment.getApplication()
    File(context.applicationInfo.dataDir, "shared_prefs").list().orEmpty().forEach {
        context.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit()
    }
}
