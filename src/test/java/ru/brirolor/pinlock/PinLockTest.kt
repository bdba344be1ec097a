/*
 * Tests the PIN lock module under Robolectric on a device with no usable biometrics. Before each
 * test PinManager is initialised with an automatic flow tied to TrackedActivity, storage in
 * protected preferences, and a PinCallback that appends one word per event to events. The tests
 * open PinActivity in a mode, tap digits on its keypad, and check events, the title, and whether
 * the lock screen follows the start of TrackedActivity. tearDown forgets the module scopes after
 * each test.
 */
package ru.brirolor.pinlock

import android.app.Activity
import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import ru.brirolor.pinlock.di.PinScope
import ru.brirolor.pinlock.presentation.pin.PinActivity
import ru.brirolor.preferences.ProtectedPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinLockTest {

    /**
     * The activity named in PinFlow.Auto; the timeout test starts it to see whether PinActivity
     * follows.
     */
    class TrackedActivity : Activity()

    /**
     * Callback events in the order they came, such as "setup" and then "check".
     */
    private val events = mutableListOf<String>()
    private val application: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ru.brirolor.forgetModuleScopes()

    @Before
    fun initModule() {
        // This run has no fingerprint sensor.
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val callback = object : PinCallback {
            override fun onPinSetupComplete() { events += "setup" }
            override fun onPinChangeComplete() { events += "change" }
            override fun onPinCheckComplete() { events += "check" }
            override fun onPinForgot(activity: AppCompatActivity) { events += "forgot" }
        }
        val lifecycle = object : PinLifecycle {
            override fun onCreated(activity: AppCompatActivity) = Unit
            override fun onDestroyed(activity: AppCompatActivity) = Unit
            override fun onResumed(activity: AppCompatActivity) = Unit
            override fun onPaused(activity: AppCompatActivity) = Unit
            override fun onStarted(activity: AppCompatActivity) = Unit
            override fun onStopped(activity: AppCompatActivity) = Unit
        }
        val storage = PinConfig.PreferencesStorage(ProtectedPreferences(application, "pin", "pin_preferences"))
        PinManager(PinConfig(application, PinFlow.Auto(TrackedActivity::class), storage, callback, lifecycle, PinExpiration())).init()
    }

    /**
     * setup runs the screen up to resumed with the start intent for the given mode.
     */
    private fun open(mode: PinMode): PinActivity =
        Robolectric.buildActivity(PinActivity::class.java, PinActivity.getStartIntent(application, mode, null)).setup().get()

    /**
     * The keypad is measured at 1080 wide, with height at most 2000, and laid out, so that its
     * children are in place before they are clicked.
     */
    private fun PinActivity.type(pin: String) {
        val keypad = findViewById<ViewGroup>(com.brirolor.diadoc2.R.id.ru_brirolor_pinlock_plView)
        keypad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        keypad.layout(0, 0, 1080, keypad.measuredHeight)
        // For each digit, clicks the first keypad child whose number button shows that digit.
        // Children without that button give null, and null never equals a digit. If a digit is
        // missing, first throws NoSuchElementException.
        pin.forEach { digit ->
            (0 until keypad.childCount).map { keypad.getChildAt(it).findViewById<TextView>(com.brirolor.diadoc2.R.id.ru_brirolor_pinlock_btnNumber) }
                .first { it?.text == digit.toString() }.performClick()
        }
    }

    private fun title(activity: PinActivity) =
        activity.findViewById<TextView>(com.brirolor.diadoc2.R.id.ru_brirolor_pinlock_tvTitle).text.toString()

    @Test
    fun pinIsSetThenUnlocksAndAWrongOneIsRefused() {
        // Setup takes the PIN twice, once to enter it and once to confirm it. Only then does the
        // setup callback fire, once.
        open(PinMode.SETUP).apply { type("1234"); type("1234") }
        assertEquals(listOf("setup"), events)

        val wrong = open(PinMode.CHECK)
        wrong.type("4321")
        // A wrong PIN only changes the title; no callback fires.
        assertEquals(application.getString(com.brirolor.diadoc2.R.string.ru_brirolor_pinlock_pin_title_wrong), title(wrong))
        assertEquals(listOf("setup"), events)

        val check = open(PinMode.CHECK)
        check.type("1234")
        assertEquals(listOf("setup", "check"), events)
        // The right PIN fires the check callback and finishes the screen.
        assertTrue(check.isFinishing)
    }

    @Test
    fun pinIsSetOnAScreenMadeAgain() {
        // As after turning the device: the screen is made again and keeps its presenter.
        Robolectric.buildActivity(PinActivity::class.java, PinActivity.getStartIntent(application, PinMode.SETUP, null))
            .setup().recreate().get().apply { type("1234"); type("1234") }
        // The entry and the confirmation still complete after recreate.
        assertEquals(listOf("setup"), events)
    }

    @Test
    fun forgottenPinIsHandedToTheApp() {
        val check = open(PinMode.CHECK)
        val keypad = check.findViewById<ViewGroup>(com.brirolor.diadoc2.R.id.ru_brirolor_pinlock_plView)
        keypad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        keypad.layout(0, 0, 1080, keypad.measuredHeight)
        (0 until keypad.childCount).mapNotNull { keypad.getChildAt(it).findViewById<View>(com.brirolor.diadoc2.R.id.ru_brirolor_pinlock_btnForgot) }
            .single().performClick()
        assertEquals(listOf("forgot"), events)
    }

    @Test
    fun lockReturnsOnlyAfterTheTimeout() {
        open(PinMode.SETUP).apply { type("1234"); type("1234") }
        val repository = PinScope.instance!!.pinInteractor.pinRepository

        // Online just now, so starting the tracked activity starts nothing.
        repository.pinLastOnline = System.currentTimeMillis()
        Robolectric.buildActivity(TrackedActivity::class.java).setup()
        assertNull(shadowOf(application).nextStartedActivity)

        // Online a full timeout ago, plus the few milliseconds until the check, so the lock screen
        // is started.
        repository.pinLastOnline = System.currentTimeMillis() - PinExpiration().milliseconds
        Robolectric.buildActivity(TrackedActivity::class.java).setup()
        assertEquals(PinActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }
}
