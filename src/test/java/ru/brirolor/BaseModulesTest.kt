/*
 * Robolectric tests for the shared modules, run under a plain Application. They cover encrypted
 * preferences, prefix deletion in both the stored and the in-memory preferences, dialog events
 * delivered once, and a message dispatcher that holds messages until a receiver is set. Each test
 * builds its own objects and checks them through their public reads, and in one case through the
 * raw shared preferences file.
 */
package ru.brirolor

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.messenger.Message
import ru.brirolor.messenger.MessageDispatcher
import ru.brirolor.messenger.MessageReceiver
import ru.brirolor.messenger.Messenger
import ru.brirolor.preferences.Preferences
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.preferences.RuntimePreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseModulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun protectedPreferencesKeepValuesEncryptedAndReadThemBack() {
        ProtectedPreferences(context, "alias", "protected").apply {
            putString("token", "secret-token")
            putLong("time", 42L)
        }
        val stored = context.getSharedPreferences("protected", Context.MODE_PRIVATE).getString("token", null)!!
        // Reading the raw file shows the token is not stored as written.
        assertFalse(stored.contains("secret-token"))

        // A new instance with the same alias and file name is expected to read back what the first
        // one wrote.
        val reopened = ProtectedPreferences(context, "alias", "protected")
        assertEquals("secret-token", reopened.getString("token", ""))
        assertEquals(42L, reopened.getLong("time", 0L))
        // An absent key gives back the supplied default.
        assertEquals("none", reopened.getString("absent", "none"))
    }

    @Test
    fun prefixDeletionRemovesOnlyMatchingKeys() {
        val preferences = Preferences(context, "plain")
        preferences.putBoolean("sync_employees_1", true)
        preferences.putBoolean("sync_employees_2", true)
        preferences.putString("organization_id", "org")
        preferences.deleteKeyStartsWith("sync_employees", false)
        // Both keys with the prefix are expected to be gone, while the unrelated key keeps its
        // value.
        assertFalse(preferences.contains("sync_employees_1") || preferences.contains("sync_employees_2"))
        assertEquals("org", preferences.getString("organization_id"))

        val runtime = RuntimePreferences()
        // The in-memory map is filled directly, to set up the same check on the runtime variant.
        runtime.preferences["sync_document_filter_a"] = true
        runtime.preferences["other"] = true
        runtime.deleteKeyStartsWith("sync_document_filter", false)
        assertFalse(runtime.getBoolean("sync_document_filter_a", false))
        assertTrue(runtime.getBoolean("other", false))
    }

    @Test
    fun dialogEventIsDeliveredOncePerShow() {
        val owner = object : LifecycleOwner {
            // The registry starts RESUMED, so observers are active at once and can receive on
            // observe.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val event = DialogLiveEvent()
        var first = 0
        var late = 0
        event.observe(owner) { first++ }
        event.show()
        // An observer added after the show receives nothing: the show was used up by its first
        // delivery, unlike plain LiveData, which hands the latest value to new observers.
        event.observe(owner) { late++ }
        assertEquals(1, first)
        assertEquals(0, late)
    }

    @Test
    fun messagesWaitForAReceiver() {
        val dispatcher = MessageDispatcher()
        val received = mutableListOf<Message>()
        Messenger(dispatcher).showSnackbar("saved")
        // With no receiver set, the message is held in the buffer.
        assertEquals(1, dispatcher.messageBuffer.size)

        // The receiver only needs an activity object; one built but not set up is enough here.
        dispatcher.receiver = object : MessageReceiver(Robolectric.buildActivity(Activity::class.java).get()) {
            override fun onMessageReceived(message: Message) {
                received += message
            }
        }
        Messenger(dispatcher).showSnackbar(android.R.string.ok)
        // After the second message the expected counts are one received and one still buffered.
        assertEquals(1, received.size)
        assertEquals(1, dispatcher.messageBuffer.size)
    }
}
