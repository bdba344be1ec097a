package ru.brirolor.updater

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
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
    fun recommendedUpdateIsOfferedUntilPostponed() {
        val activity = startWith(supported = 0, recommended = 1)
        assertNull(shadowOf(application).nextStartedActivity)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("UpdateRecommendedDialog"))

        ru.brirolor.updater.di.UpdateScope.instance!!.updateInteractor.postpone()
        val later = startWith(supported = 0, recommended = 1)
        assertNull(later.supportFragmentManager.findFragmentByTag("UpdateRecommendedDialog"))
    }
}
