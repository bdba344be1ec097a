package ru.brirolor.updater

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.brirolor.preferences.Preferences
import ru.brirolor.updater.presentation.UpdateRequiredActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdaterTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private fun startWith(supported: Long, recommended: Long): AppCompatActivity {
        System.setProperty("remoteconfig.staging_droid_version_supported", supported.toString())
        System.setProperty("remoteconfig.staging_droid_version_recommended", recommended.toString())
        UpdateManager(UpdateConfig(application, Preferences(application, "updater"), UpdateEnvironment.Staging)).init()
        // A splash that leaves at once for the screen the user stays on; the answer comes later.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause().stop().destroy()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FirebaseRemoteConfig.FETCH_MILLIS))
        return screen
    }

    @After
    fun clearSettings() {
        System.clearProperty("remoteconfig.staging_droid_version_supported")
        System.clearProperty("remoteconfig.staging_droid_version_recommended")
        ru.brirolor.forgetModuleScopes()
    }

    @Test
    fun unsupportedVersionIsBlocked() {
        startWith(supported = 1, recommended = 1)
        assertEquals(UpdateRequiredActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun recommendedUpdateIsOfferedOnTheScreenTheUserStaysOnUntilPostponed() {
        val activity = startWith(supported = 0, recommended = 1)
        assertNull(shadowOf(application).nextStartedActivity)
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpdateRecommendedDialog") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)

        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // This is a fresh start with the same values, and the null check below shows that the
        // postponement outlasts re-initialisation.
        val later = startWith(supported = 0, recommended = 1)
        assertNull(later.supportFragmentManager.findFragmentByTag("UpdateRecommendedDialog"))
    }
}
