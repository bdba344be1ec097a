/*
 * Robolectric tests of where the app lands at start-up, driven through AppDriver. freshStart
 * resets StubServer and launches a new driver, while signIn and signedIn give a driver that is
 * already past sign-in. Several tests launch a second AppDriver and check which screen it lands
 * on. This shows that the finished carousel, the session and the chosen organisation are kept
 * across launches. The badge test works out the expected count from the server state itself, with
 * BoxView deciding which documents await the user.
 */
package com.brirolor.diadoc.presentation.main

import android.view.View
import com.brirolor.diadoc.presentation.screen.document.front
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signIn
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryFragment
import com.brirolor.diadoc.presentation.screen.documents.list.processing.DocumentProcessingFragment
import com.brirolor.diadoc.presentation.screen.onboarding.OnboardingFragment
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListFragment
import com.brirolor.diadoc.presentation.screen.settings.SettingsFragment
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.auth.presentation.auth.AuthFragment
import stubserver.DocumentService.BoxView
import stubserver.StubServer

/** The app's start, the onboarding carousel and the bottom navigation with its badge. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = resetApp()

    private fun freshStart(): AppDriver {
        // The server is started, then its state is reset, so the launch sees the initial data
        // rather than changes left by an earlier test.
        StubServer.start()
        StubServer.reset()
        return AppDriver().apply { launch() }
    }

    /** Onboarding on a fresh install; the organisation list once signed in; the queue once one is chosen. */
    @Test
    fun theFirstScreenFollowsTheSession() {
        assertTrue(freshStart().front is OnboardingFragment)

        val app = signIn("ivanov")
        assertTrue(app.front is OrganizationListFragment)
        assertTrue(app.texts().containsAll(listOf("ООО «Ромашка»", "АО «Вектор»")))

        app.tap("ООО «Ромашка»")
        assertTrue(app.front is DocumentProcessingFragment)
        // A new AppDriver relaunches the app; landing on the queue again shows the chosen
        // organisation was kept.
        val restarted = AppDriver().apply { launch() }
        assertTrue(restarted.front is DocumentProcessingFragment)
    }

    /** Four pages, the last one offers to sign in and leads there; later starts skip the carousel. */
    @Test
    fun theCarouselLeadsToSignIn() {
        val app = freshStart()
        val resume = app.activity.getString(R.string.onboarding_resume)
        val enter = app.activity.getString(R.string.onboarding_enter)
        // Three taps on the resume text move from the first page to the fourth. On the fourth page
        // the resume text is gone and only the enter text is offered.
        repeat(3) {
            assertTrue(resume in app.texts())
            app.tap(resume)
        }
        assertFalse(resume in app.texts())
        app.tap(enter)
        assertTrue(app.front is AuthFragment)

        // Once the carousel has been finished, a relaunch goes straight to sign-in.
        val restarted = AppDriver().apply { launch() }
        assertTrue(restarted.front is AuthFragment)
    }

    /** The badge counts what the stand-in says awaits the user in the chosen organisation; hidden at none. */
    @Test
    fun theBadgeCountsDocumentsAwaitingTheUser() {
        val app = signedIn("ivanov", "ООО «Ромашка»")
        val state = StubServer.state
        // awaiting counts the server's documents that a BoxView for this user and box reports as
        // awaiting the user. It follows the same rule the badge is expected to reflect.
        fun awaiting(organization: String): Int {
            val box = state.organizations.first { it.shortName == organization }.boxId
            val view = BoxView(state, state.viewer(state.users.first { it.login == "ivanov" }, box))
            return state.documents.count(view::awaitsUser)
        }
        // The badge is read on every call, because it can be created or changed after the first
        // poll; null means there is no badge yet.
        val badge = { (app.activity as MainActivity).binding.bnvNavigation.getBadge(R.id.menuNavProcessing) }
        app.waitUntil("the badge") { badge()?.isVisible == true }
        assertEquals(awaiting("ООО «Ромашка»"), badge()!!.number)

        // The second organisation has nothing awaiting the user, so switching to it must hide the
        // badge rather than show a zero.
        assertEquals(0, awaiting("АО «Вектор»"))
        app.activity.findViewById<View>(R.id.menuNavOrganizationList).performClick()
        app.follow()
        app.waitUntil("the organisation list") { "АО «Вектор»" in app.texts() }
        app.tap("АО «Вектор»")
        app.waitUntil("the badge to hide") { badge()?.isVisible == false }
    }

    /** The bottom navigation's tabs open their screens (GlobalRouter). */
    @Test
    fun theTabsOpenTheirScreens() {
        val app = signedIn("ivanov", "ООО «Ромашка»")
        // Clicks a bottom navigation item, then calls follow and settle so the screen switch
        // completes before the front fragment is checked.
        fun tab(id: Int) {
            app.activity.findViewById<View>(id).performClick()
            app.follow()
            app.settle()
        }

        // Menu ids and screens do not pair by name: menuNavProcessing opens the category list,
        // menuNavServices opens the settings, and menuNavProcessingTab opens the processing queue.
        tab(R.id.menuNavProcessing)
        assertTrue(app.front is DocumentCategoryFragment)
        tab(R.id.menuNavServices)
        assertTrue(app.front is SettingsFragment)
        tab(R.id.menuNavProcessingTab)
        assertTrue(app.front is DocumentProcessingFragment)
        tab(R.id.menuNavOrganizationList)
        assertTrue(app.front is OrganizationListFragment)
    }
}
