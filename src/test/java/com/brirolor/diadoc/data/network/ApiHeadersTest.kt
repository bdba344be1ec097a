/*
 * Drives the app against the stub server, then reads the recorded requests. It checks the headers
 * each API receives and how a rejected web token or an expired session gets renewed. Requests are
 * told apart by their Host header. The server's shared state is read and changed only inside
 * synchronized blocks, because the server answers on other threads.
 */
package com.brirolor.diadoc.data.network

import androidx.appcompat.widget.Toolbar
import com.brirolor.diadoc.data.network.service.web.WebApi
import com.brirolor.diadoc.domain.coordinator.OrganizationCoordinator
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.presentation.screen.document.pullDown
import com.brirolor.diadoc.presentation.screen.document.receivedLetter
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signIn
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryFragment
import com.brirolor.diadoc2.R
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brirolor.auth.AuthManager
import ru.brirolor.network.UserAgentProvider
import stubserver.Api
import stubserver.StubServer
import toothpick.ktp.KTP

/**
 * The headers the stand-in receives from the app's own clients (WebApiInterceptor and
 * WebApiAuthenticator on the web API, MobileApiInterceptor on the mobile API).
 */
@RunWith(RobolectricTestRunner::class)
class ApiHeadersTest {

    @After
    fun tearDown() = resetApp()

    /**
     * Strips any port from Host and maps the host name to an Api. A request without Host maps to
     * null and falls into no filter.
     */
    private fun RecordedRequest.api() = getHeader("Host")?.substringBefore(':')?.let(Api::of)

    @Test
    fun requestsCarryTheSessionAndTheClient() {
        signedIn("ivanov", "ООО «Ромашка»")
        val sid = KTP.openRootScope().getInstance(AuthManager::class.java).getAuthToken()
        val userAgent = UserAgentProvider(RuntimeEnvironment.getApplication()).userAgent
        val state = StubServer.state
        val received = StubServer.received

        // Each mobile request must carry the session as "auth.sid <id>", a JSON Accept header, the
        // app's user agent and a non-empty API key.
        val mobile = received.filter { it.api() == Api.MOBILE }
        assertTrue(mobile.isNotEmpty())
        mobile.forEach {
            assertEquals("auth.sid $sid", it.getHeader("Authorization"))
            assertEquals("application/json", it.getHeader("Accept"))
            assertEquals(userAgent, it.getHeader("User-Agent"))
            assertTrue(it.getHeader("X-Kontur-Apikey").orEmpty().isNotEmpty())
        }
        // Authentication calls are excluded. Every other web call must send the user agent, and
        // the server must know the last one's Bearer token as belonging to the session.
        val web = received.filter { it.api() == Api.WEB && !it.path!!.startsWith("/v3/authenticate") }
        assertTrue(web.all { it.getHeader("User-Agent") == userAgent })
        assertEquals(sid, state.webTokens[web.last().getHeader("Authorization")!!.removePrefix("Bearer ")])

        // A token the server no longer knows: the 401 is answered with a token for the session.
        val stale = web.last().getHeader("Authorization")
        // With the token table emptied, the stale token draws a 401 on the next web call.
        synchronized(state) { state.webTokens.clear() }
        val from = received.size
        val counters = KTP.openRootScope().getInstance(WebApi::class.java).getOrganizationsDocumentCounters().blockingGet()
        assertTrue(state.organizations.first { it.shortName == "ООО «Ромашка»" }.orgId in counters)
        // The counters call's first attempt carries the stale token, and its last carries a new
        // one that the server ties to the same session, so a renewal happened inside that one
        // call.
        val retry = received.drop(from).filter { it.path == "/mobile/getActiveDocumentCounters" }
        assertEquals(stale, retry.first().getHeader("Authorization"))
        assertEquals(sid, state.webTokens[retry.last().getHeader("Authorization")!!.removePrefix("Bearer ")])
    }

    /** A session that has expired is renewed on the web API's 401 too, and the list loads. */
    @Test
    fun anExpiredSessionIsRenewedWhenTheWebApiIsCalledFirst() {
        signIn("ivanov")
        val auth = KTP.openRootScope().getInstance(AuthManager::class.java)
        val expired = auth.getAuthToken()
        // The session is expired on the server only, so the app still holds and sends the old
        // session id.
        synchronized(StubServer.state) { StubServer.state.sessions.getValue(expired).expired = true }

        val organizations = KTP.openRootScope().getInstance(OrganizationCoordinator::class.java)
            .getOrganizations(RequestStrategy.REMOTE).blockingGet()
        assertEquals(2, organizations.size)
        // A different token shows that the session was renewed on the way.
        assertNotEquals(expired, auth.getAuthToken())
    }

    /**
     * The calls that open the incoming list (documents on the mobile API, her employee and
     * certificates on the web API) meet the expired session together. It is renewed once, and each
     * is answered: the list shows, with its create button. So are a pull-down's calls after the
     * session expires again.
     */
    @Test
    fun callsThatMeetAnExpiredSessionTogetherRenewItOnce() {
        val app = signedIn("ivanov", "ООО «Ромашка»")
        val auth = KTP.openRootScope().getInstance(AuthManager::class.java)
        val state = StubServer.state
        // expire marks every session expired and returns the ids known at that moment. renewedOnce
        // then asserts that exactly one new session has appeared since, and that it is the one the
        // app now holds.
        fun expire() = synchronized(state) { state.sessions.values.forEach { it.expired = true }; state.sessions.keys.toSet() }
        fun renewedOnce(before: Set<String>) = assertEquals(setOf(auth.getAuthToken()), synchronized(state) { state.sessions.keys - before })

        var before = expire()
        app.tap(app.activity.getString(R.string.menu_nav_processing))
        val list = app.waitFor<DocumentCategoryFragment>()
        val menu = list.requireView().findViewById<Toolbar>(R.id.toolbar).menu
        app.waitUntil("the list with its create button") { "УКД № 3 от 19.03.2025" in app.texts() && menu.findItem(R.id.menuCreateDocument)?.isVisible == true }
        // Outstanding calls are allowed to finish first, so a late second renewal would still be
        // counted.
        app.settle()
        renewedOnce(before)

        before = expire()
        // A new letter on the server makes the pull-down's reload visible in the list.
        state.documents += receivedLetter("301", "Письмо о приёмке от 21.03.2025", "2025-03-21")
        app.pullDown(list.requireView().findViewById(R.id.srlRefresh))
        app.waitUntil("the new letter") { "Письмо о приёмке от 21.03.2025" in app.texts() }
        app.settle()
        renewedOnce(before)
        assertTrue(menu.findItem(R.id.menuCreateDocument).isVisible)
    }
}
