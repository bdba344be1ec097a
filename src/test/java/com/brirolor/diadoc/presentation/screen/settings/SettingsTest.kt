/*
 * Signs a user in to an organisation, opens the services tab and checks the settings screen for
 * users of the stub server. The checks cover the organisation's tax details and the DSS banner,
 * shown only to a user without a DSS certificate. They also cover the PIN row, sign-out followed
 * by another user's sign-in, the support call, the store link and the policy page. Intents a click
 * starts are not followed but read back from Robolectric's record of started activities. settings
 * returns only once the organisation's name is on screen.
 */
package com.brirolor.diadoc.presentation.screen.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.brirolor.diadoc.presentation.screen.document.resetApp
import com.brirolor.diadoc.presentation.screen.document.signedIn
import com.brirolor.diadoc.presentation.screen.document.waitFor
import com.brirolor.diadoc.presentation.screen.policy.DataProcessingPolicyFragment
import com.brirolor.diadoc.start.AppDriver
import com.brirolor.diadoc2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.auth.AuthManager
import ru.brirolor.preferences.Preferences
import stubserver.StubServer
import toothpick.ktp.KTP

/** The services tab: the organisation's details, the PIN, sign-out, support, the store, the policy. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsTest {

    /**
     * The application context, used for strings and as the shadow whose started activities are
     * read back.
     */
    private val application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetApp()

    private fun settings(login: String): AppDriver {
        val app = signedIn(login, "ООО «Ромашка»")
        app.tap(application.getString(R.string.menu_nav_services))
        app.waitFor<SettingsFragment>()
        app.waitUntil("the organisation's details") { "ООО «Ромашка»" in app.texts() }
        return app
    }

    /** Taps the shown view with this text, leaving what it asks another app for to the test. */
    private fun AppDriver.press(text: String) {
        // Clicks the first shown TextView whose whole text matches, then idles. isShown skips
        // copies of the text in hidden views.
        textViews(activity.window.decorView).first { it.isShown && it.text.toString() == text }.performClick()
        idle()
    }

    private fun textViews(view: View): List<TextView> =
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.children?.flatMap { textViews(it) }?.toList().orEmpty())

    @Test
    fun showsTheOrganizationAndOffersDssToAUserWithoutIt() {
        // Ivanov signs with a token certificate, not a cloud one: the banner offers DSS.
        val app = settings("ivanov")
        app.settle()
        // The message argument prints every shown text when the assertion fails.
        assertTrue(app.texts().toString(), "ИНН 7701234567\u00a0–\u00a0770101001" in app.texts())
        assertTrue(app.texts().toString(), application.getString(R.string.settings_dss_banner_title) in app.texts())
    }

    @Test
    fun aUserWithADssCertificateSeesNoBanner() {
        val app = settings("petrova")
        app.settle()
        assertFalse(application.getString(R.string.settings_dss_banner_title) in app.texts())
        assertTrue(application.getString(R.string.settings_about_dss) in app.texts())
    }

    /** With no PIN yet, the PIN row opens the PIN setup (and the fingerprint row waits for a PIN). */
    @Test
    fun thePinRowOpensPinSetup() {
        val app = settings("ivanov")
        // No fingerprint row appears while there is no PIN.
        assertFalse(application.getString(R.string.settings_fingerprint) in app.texts())

        app.tap(application.getString(R.string.settings_pin))

        val setup = application.getString(R.string.ru_brirolor_pinlock_pin_title_setup_new)
        app.waitUntil("the PIN setup") { setup in app.texts() }
    }

    /** The next user signing in on the same device gets their own organisations from the server. */
    @Test
    fun logOutReturnsToSignIn() {
        val app = settings("petrova")

        app.tap(application.getString(R.string.settings_logout))

        val signIn = application.getString(R.string.ru_brirolor_auth_auth_by_password)
        app.waitUntil("sign-in") { signIn in app.texts() }
        assertFalse(KTP.openRootScope().getInstance(AuthManager::class.java).isAuthorized())
        // Sign-out also clears the chosen organisation's box id from the preferences.
        assertEquals("", KTP.openRootScope().getInstance(Preferences::class.java).getString("organization_box_id"))

        app.tap(signIn)
        app.type(R.id.ru_brirolor_auth_etEmail, "ivanov")
        // The password is read from the stub server's user list.
        app.type(R.id.ru_brirolor_auth_etPassword, StubServer.state.users.first { it.login == "ivanov" }.password.orEmpty())
        app.activity.findViewById<View>(R.id.ru_brirolor_auth_btnAuthorise).performClick()
        // The second user's own organisation list appears, not the previous user's screens.
        app.waitUntil("ivanov's organisations") { "АО «Вектор»" in app.texts() }
    }

    @Test
    fun callsSupportAndRatesTheApp() {
        val app = settings("ivanov")

        app.press(application.getString(R.string.settings_support_phone))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.idle()
        val dial = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:" + application.getString(R.string.app_support_phone)), dial.data)

        app.press(application.getString(R.string.settings_rate_app))
        val store = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse(application.getString(R.string.app_store_url)), store.data)
    }

    @Test
    fun thePolicyPageLoadsItsUrl() {
        val app = settings("ivanov")

        app.tap(application.getString(R.string.settings_data_processing_policy))

        val policy = app.waitFor<DataProcessingPolicyFragment>()
        // The fragment's root may be the WebView itself or a layout holding it as a direct child.
        val web = policy.requireView().let { it as? WebView ?: (it as ViewGroup).children.filterIsInstance<WebView>().first() }
        // lastLoadedUrl is the shadow's record of the last loadUrl call.
        assertEquals(application.getString(R.string.data_processing_poliicy_url), shadowOf(web).lastLoadedUrl)
    }
}
