/*
 * Brings the app under test from launch to a signed-in, working state, and clears it again
 * afterwards. signIn starts and resets StubServer, goes through onboarding and the password form
 * and, for users with a phone second factor, types the SMS code the server recorded. signedIn then
 * picks an organisation. The other helpers navigate, find the front fragment or a screen's store,
 * fake a pull-to-refresh, build a received letter for the server's state, and reset what the
 * process keeps between tests.
 */
package com.brirolor.diadoc.presentation.screen.document

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.main.MainActivity
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListFragment
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc.start.composeRoots
import com.brirolor.diadoc2.R
import com.github.terrakok.cicerone.Screen
import ru.brirolor.auth.AuthManager
import ru.brirolor.core_mvi.BaseStore
import ru.brirolor.core_mvi_compose.StoreKeeper
import stubserver.AuthService
import stubserver.Document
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
    // The organisation list loads asynchronously, so the name is waited for before it is tapped.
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
    // Both calls run on every sign-in, so each test gets StubServer as reset() leaves it.
    StubServer.start()
    StubServer.reset()
    val app = AppDriver()
    app.launch()
    val enter = app.activity.getString(R.string.onboarding_enter)
    // The number of onboarding pages need not be known: resume is pressed until the enter button
    // shows.
    while (enter !in app.texts()) app.tap(app.activity.getString(R.string.onboarding_resume))
    app.tap(enter)
    app.tap(app.activity.getString(R.string.ru_brirolor_auth_auth_by_password))
    // The password comes from the server's own user record, so the test and the server always
    // agree. A user with no password types an empty string.
    val user = StubServer.state.users.first { it.login == login }
    app.type(R.id.ru_brirolor_auth_etEmail, login)
    app.type(R.id.ru_brirolor_auth_etPassword, user.password.orEmpty())
    // performClick goes straight to the button's click handling, without a touch event.
    app.activity.findViewById<View>(R.id.ru_brirolor_auth_btnAuthorise).performClick()
    // Only users whose secondFactor is "Phone" get the code step; the others go straight on to the
    // organisation list.
    if (user.secondFactor == "Phone") {
        // The code field may show before the stand-in has sent the SMS.
        app.waitUntil("the SMS code") { app.activity.findViewById<View?>(R.id.ru_brirolor_auth_etApproveCode) != null && AuthService.sentSms.isNotEmpty() }
        app.activity.findViewById<TextView>(R.id.ru_brirolor_auth_etApproveCode).run {
            // The last value in sentSms is taken as the code. IME_ACTION_DONE then submits it as
            // the keyboard's done key would.
            text = AuthService.sentSms.values.last()
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }
    // The activity is checked first, since the sign-in screens may still be in front in another
    // activity before MainActivity comes up.
    app.waitUntil("the organisation list") { app.activity is MainActivity && app.front is OrganizationListFragment }
    app.settle()
    return app
}

/** Opens [screen] as the app's router does. */
fun AppDriver.open(screen: Screen) {
    // Takes GlobalRouter from the root Toothpick scope and navigates with its router, then calls
    // follow().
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

/**
 * Pulls [layout]'s list down from its top as a finger does, which starts its spinner. The end of the
 * spinner's animation, which calls the layout's listener, never comes under the test host: the
 * listener is called as that end would.
 */
fun AppDriver.pullDown(layout: SwipeRefreshLayout) {
    // Window coordinates are used because the touch events are dispatched to the window's decor
    // view.
    val location = IntArray(2).also(layout::getLocationInWindow)
    val x = location[0] + layout.width / 2f
    // The gesture starts 20 px below the layout's top edge, horizontally centred.
    val y = location[1] + 20f
    val time = SystemClock.uptimeMillis()
    // Each step is 16 ms later and 30 px lower than the one before, all sharing one down time. The
    // ten moves travel 300 px down over 160 ms.
    fun touch(action: Int, step: Int) =
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16L, action, x, y + step * 30f, 0))
    touch(MotionEvent.ACTION_DOWN, 0)
    (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
    touch(MotionEvent.ACTION_UP, 10)
    // idle() lets the queued work from the gesture run before the layout's state is read.
    idle()
    // Fails at once if the gesture left the layout not refreshing, rather than calling the
    // listener on a layout that never pulled.
    check(layout.isRefreshing) { "The pull started no refresh" }
    layout.refreshAsAtThePullsEnd()
}

/** Calls the layout's refresh listener, as the end of its spinner's animation does after a pull. */
fun SwipeRefreshLayout.refreshAsAtThePullsEnd() =
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** A letter that ООО «Ромашка» received from ООО «Северный ветер» on [day], its ids ending in [number]. */
fun receivedLetter(number: String, title: String, day: String) = Document(
    documentId = "9d8c7b6a-5f4e-4d3c-8b2a-000000000$number", messageId = "6e1f2a3b-4c5d-4e6f-8a7b-000000000$number",
    fromBoxId = "b0c1d2e3-4f50-4a61-9b72-0000000000b3", toBoxId = "b0c1d2e3-4f50-4a61-9b72-0000000000b1", typeNamedId = "Nonformalized",
    title = title, date = day, createdAt = "${day}T09:00:00+03:00", sentAt = "${day}T09:05:00+03:00", deliveredAt = "${day}T09:06:00+03:00"
)

/** The store a Compose screen keeps for [fragment]. */
fun <S : BaseStore<*, *, *>> storeOf(fragment: Fragment, type: Class<S>): S =
    ViewModelProvider(fragment)[StoreKeeper::class.java].getOrCreate(type) { error("${fragment.javaClass.simpleName} holds no ${type.simpleName}") }

/**
 * Forgets what the app kept: the user's session (its token is cached in memory for the process), the
 * scopes and the preferences, which outlive the test's Application in this process, so the next
 * test starts as a fresh install. The test's windows are hidden, so that no screen of it is found in
 * the next, and their Compose content is disposed, so that none of it recomposes in the next test
 * before the app's scopes are there again.
 */
fun resetApp() {
    // Only roots whose view sits inside an AbstractComposeView are disposed; any other root is
    // left as it is.
    composeRoots().forEach { (it.view.parent as? AbstractComposeView)?.disposeComposition() }
    // Every window the process holds is hidden, not only the activity's, so dialogs and popups go
    // too.
    WindowManagerGlobal.getInstance().windowViews.forEach { it.visibility = View.GONE }
    // Runs before Toothpick.reset(), while the root scope can still give the AuthManager.
    KTP.openRootScope().getInstance(AuthManager::class.java).unauthorize()
    Toothpick.reset()
    ru.brirolor.forgetModuleScopes()
    val context = RuntimeEnvironment.getApplication()
    // Lists the XML files in shared_prefs and clears each one through SharedPreferences by its
    // name without ".xml", committing synchronously. A missing directory gives an empty list.
    File(context.applicationInfo.dataDir, "shared_prefs").list().orEmpty().forEach {
        context.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit()
    }
}
