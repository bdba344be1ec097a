/*
 * Runs as a JUnit test under Robolectric. It resets the stub server, clears target/start, then
 * drives the app through AppDriver and calls record after each step, so every capture follows a
 * settle. Each stage returns early when its property is absent, so the options only ever extend
 * the run.
 */
package com.brirolor.diadoc.start

import android.view.View
import com.brirolor.diadoc.presentation.main.MainActivity
import com.brirolor.diadoc2.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The start command (README, "Starting the app"): runs the app from its launcher activity against
 * the server stand-in, as a user on a fresh install, and writes a screenshot (`NN-<screen>.png`)
 * and the texts shown (`NN-<screen>.txt`) of each screen it reaches to target/start/.
 *
 * - no options: the first screen, the onboarding carousel;
 * - `-Dstart.login=ivanov` (a user of stubs/server/stubserver/seed.json; `-Dstart.password` when it
 *   is not the seeded one): pages through the carousel and signs in by password, up to the
 *   organisation list;
 * - `-Dstart.organization=<name as listed>` as well: chooses it, up to its processing queue.
 *
 * Not a test (surefire runs it only when named with -Dtest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val output = File("target/start")
    /**
     * Numbers the captures from 01, so the files sort in the order the screens were visited.
     */
    private var count = 0

    @Test
    fun start() {
        StubServer.start()
        // The reset brings back the seeded state before the app makes any request.
        StubServer.reset()
        output.deleteRecursively()
        // takeIf drops a blank value, so an empty -Dstart.login counts as absent.
        val login = System.getProperty("start.login")?.takeIf(String::isNotBlank)
        val organization = System.getProperty("start.organization")?.takeIf(String::isNotBlank)

        val app = AppDriver()
        app.launch()
        record(app)
        login ?: return

        // Through the carousel to sign-in.
        val enter = app.activity.getString(R.string.onboarding_enter)
        var pages = 1
        while (enter !in app.texts()) {
            // pages starts at 1 and the check comes before each tap. With MAX_PAGES at 10, the
            // check passes for pages 1 to 9, so at most nine resume taps are made before the run
            // fails.
            check(pages++ < MAX_PAGES) { "The carousel never offers \"$enter\"" }
            app.tap(app.activity.getString(R.string.onboarding_resume))
        }
        app.tap(enter)
        record(app)

        // The seed is searched only when start.password is absent. first throws
        // NoSuchElementException for an unknown login, and a null password is typed as empty.
        val password = System.getProperty("start.password")
            ?: StubServer.state.users.first { it.login == login }.password
        app.tap(app.activity.getString(R.string.ru_brirolor_auth_auth_by_password))
        record(app)
        app.type(R.id.ru_brirolor_auth_etEmail, login)
        app.type(R.id.ru_brirolor_auth_etPassword, password.orEmpty())
        // The button is clicked directly, not through tap, so follow does not run. waitUntil then
        // polls and follows until the front activity is the app's main activity.
        app.activity.findViewById<View>(R.id.ru_brirolor_auth_btnAuthorise).performClick()
        app.waitUntil("the organisation list") { app.activity is MainActivity }
        record(app)
        organization ?: return

        app.tap(organization)
        record(app)
    }

    /**
     * Settling before the count and the capture means each numbered file shows the finished
     * screen.
     */
    private fun record(app: AppDriver) {
        app.settle()
        count++
        app.capture(output, "%02d-%s".format(count, app.screenName()))
    }

    private companion object {
        const val MAX_PAGES = 10
    }
}
