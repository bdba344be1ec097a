/*
 * Sets up a PIN on the pin-lock library's setup screen and moves the last-online time back past
 * the lock's timeout. It then relaunches the app and checks that the forgot key on the PIN screen
 * signs the user out and removes the stored PIN. key lays the keypad out by hand before clicking,
 * so its children exist to be searched. Digit keys share one id, so a key's text picks which one
 * is clicked.
 */
package com.brirolor.diadoc.presentation.screen.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.open
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.auth.AuthManager
import ru.brirolor.pinlock.PinExpiration
import ru.brirolor.pinlock.PinManager
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.presentation.pin.PinActivity
import toothpick.ktp.KTP

/** The app's PIN lock: a user who forgot the PIN is signed out and starts again at sign-in. */
@RunWith(RobolectricTestRunner::class)
class PinLockInAppTest {

    @After
    fun tearDown() = resetApp()

    /** The PIN screen's keypad, laid out, and a tap on the key showing [text] or with [id]. */
    private fun AppDriver.key(id: Int, text: String? = null) {
        val keypad = activity.findViewById<ViewGroup>(R.id.ru_brirolor_pinlock_plView)
        // Width is exactly 1080 px and height at most 2000 px. Layout then uses the measured
        // height, so every key gets a place.
        keypad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        keypad.layout(0, 0, 1080, keypad.measuredHeight)
        (0 until keypad.childCount).mapNotNull { keypad.getChildAt(it).findViewById<View>(id) }
            .first { text == null || (it as TextView).text == text }.performClick()
        follow()
    }

    @Test
    fun forgottenPinSignsOut() {
        val app = signedIn("ivanov", "ООО «Ромашка»")
        val pin = KTP.openRootScope().getInstance(PinManager::class.java)
        // The PIN set up as the settings' PIN switch opens it.
        app.open(Screens.Pin.Setup(pin, PinOptions(isBackNavigationAvailable = true)))
        // The setup takes the PIN twice, so 1234 is typed two times, one tap per digit.
        repeat(2) { "1234".forEach { app.key(R.id.ru_brirolor_pinlock_btnNumber, it.toString()) } }
        // The flag stored under this key shows the PIN became active.
        assertTrue(pin.scope.pinInteractor.pinRepository.storage.getBoolean("ru_brirolor_pinlock_pin_active"))

        // The user comes back to the app after the lock's timeout: it asks for the PIN.
        pin.scope.pinInteractor.pinRepository.pinLastOnline = System.currentTimeMillis() - PinExpiration().milliseconds
        app.launch()
        assertTrue(app.activity is PinActivity)

        app.key(R.id.ru_brirolor_pinlock_btnForgot)
        // The auth MainActivity in front means the app has gone back to sign-in.
        app.waitUntil("sign-in") { app.activity is ru.brirolor.auth.presentation.main.MainActivity }
        assertFalse(KTP.openRootScope().getInstance(AuthManager::class.java).isAuthorized())
        // The stored PIN itself is gone, not only the session.
        assertFalse(pin.scope.pinInteractor.pinRepository.storage.contains("ru_brirolor_pinlock_pin"))
    }
}
