/*
 * Tests push registration against StubServer. Each test resets the server and opens a session for
 * the first user. pushManager builds a staging PushManager whose credentials read sessionId on
 * each access, so a test that clears the field first gets a manager without a session. One test
 * registers a device token and checks the server holds it for the user; the other checks that a
 * delivery confirmation that fails is kept in storage.
 */
package ru.brirolor.push

import android.app.Application
import android.os.Looper
import com.brirolor.diadoc.notification.PushInteractor
import com.brirolor.diadoc.notification.PushRepository
import com.brirolor.diadoc.notification.TokenRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.brirolor.preferences.Preferences
import stubserver.PushService
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The same "push" preferences back PushRepository and the manager's config.
     */
    private val preferences = Preferences(application, "push")
    private var sessionId: String? = null

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
        sessionId = StubServer.state.newSession(StubServer.state.users.first()).sid
    }

    private fun pushManager(): PushManager {
        val credentials = object : PushCredentials {
            override val appId: String? = null
            override val sessionId: String? get() = this@PushTest.sessionId
            override val isGooglePlayServicesAvailable = true
        }
        return PushManager(PushConfig(preferences, PushEnvironment.Staging, credentials, emptyList()))
    }

    @Test
    fun deviceTokenIsRegisteredForTheSignedInUser() {
        val pushInteractor = PushInteractor(PushRepository(preferences, pushManager()), TokenRepository(application))

        val registration = pushInteractor.tokenRepository.getToken().flatMapCompletable(pushInteractor::registerToken).test()
        // The token arrives on the main thread, as Firebase delivers it.
        shadowOf(Looper.getMainLooper()).idle()
        // The registration completes only after the main looper has run.
        registration.assertComplete()

        val token = pushInteractor.pushRepository.registeredToken
        // The server holds exactly this token for the user, and the repository still reports it
        // afterwards.
        assertEquals(setOf(token), PushService.tokens[StubServer.state.users.first().userId])
        assertEquals(token, pushInteractor.pushRepository.registeredToken)
    }

    @Test
    fun failedDeliveryConfirmationIsKept() {
        // With no session the delivery confirmation fails.
        sessionId = null
        val manager = pushManager()
        // onErrorComplete turns the failure into completion, so blockingAwait returns instead of
        // throwing.
        manager.getPushInteractor().approveDelivery("push-1").onErrorComplete().blockingAwait()
        // The unconfirmed id is kept in the config's storage.
        assertEquals(setOf("push-1"), manager.config.storage.getStringSet())
    }
}
