/*
 * Exercises the auth module end to end under Robolectric against the in-process stub server. setUp
 * builds a DefaultAuthManager whose callbacks append to events. Each test opens the sign-in
 * activity through authorize and steps through its fragments; assertions then read the manager,
 * the server's sessions and the dialogs shown. waitUntil sleeps in real time while idling the main
 * looper, so background requests can answer and post back. tearDown clears the process-wide
 * scopes.
 */
package ru.brirolor.auth

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brirolor.diadoc.data.network.service.mobile.MobileApiAuthenticator
import com.brirolor.diadoc.data.network.service.mobile.MobileApiInterceptor
import com.brirolor.diadoc2.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.auth.config.AuthAnalytics
import ru.brirolor.auth.config.AuthCallback
import ru.brirolor.auth.config.AuthConfig
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthType
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.presentation.auth.AuthFragment
import ru.brirolor.auth.presentation.login.LoginByPassFragment
import ru.brirolor.auth.presentation.main.MainActivity
import ru.brirolor.auth.presentation.phone.approve.PhoneApproveFragment
import ru.brirolor.auth.presentation.phone.login.LoginByPhoneFragment
import ru.brirolor.auth.presentation.restore.RestorePasswordFragment
import ru.brirolor.auth.presentation.totp.TotpFragment
import ru.brirolor.auth.presentation.totp.ban.TotpBanFragment
import ru.brirolor.auth.presentation.totp.code.TotpEnterCodeFragment
import ru.brirolor.auth.presentation.totp.refuse.TotpRefuseFragment
import ru.brirolor.network.UserAgentProvider
import ru.brirolor.network.extensions.configureSSLFactoryForTesting
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.forgetModuleScopes
import ru.brirolor.secure.UnsafeSecureManager
import stubserver.AuthService
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthModuleTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Uses the package name as alias and a test-only file. The legacy-session test writes old keys
     * into this same store.
     */
    private val preferences = ProtectedPreferences(application, application.packageName, "auth_test_protected_preferences")
    /**
     * Callback and analytics calls, in order; tests compare the whole list or look for one entry.
     */
    private val events = mutableListOf<String>()
    private lateinit var authManager: AuthManager

    /**
     * Looked up in the server's current state on each read, since reset rebuilds it. single throws
     * unless exactly one seeded user has the login.
     */
    private val ivanov get() = StubServer.state.users.single { it.login == "ivanov" }
    private val petrova get() = StubServer.state.users.single { it.login == "petrova" }
    private val sidorov get() = StubServer.state.users.single { it.login == "sidorov" }

    @After
    fun tearDown() = forgetModuleScopes()

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        // The scope and the secure manager are process-wide; each test starts the module afresh.
        AuthScope.instance = null
        AuthScope.creator = ::AuthScope
        UnsafeSecureManager.instance = null
        // Built as the app's AuthManagerProvider builds it, on the test stand (environment 1).
        authManager = DefaultAuthManager(
            AuthConfig(
                application = application,
                type = AuthType.Default(),
                environment = 1,
                preferences = preferences,
                callback = object : AuthCallback {
                    override fun onAuthorizationSucceed(context: Activity) {
                        events += "signed in"
                    }
                },
                helpCallback = object : AuthHelpCallback {
                    override fun onHelpClicked(activity: FragmentActivity) {
                        events += "help"
                    }
                },
                logger = null,
                analytics = object : AuthAnalytics {
                    override fun trackAuthorizationWithLogin(userId: String, login: String) {
                        events += "login $userId"
                    }

                    override fun trackAuthorizationWithPhone(userId: String, phone: String) {
                        events += "phone $userId"
                    }
                },
                autofillEnabled = true
            )
        )
        // init creates the AuthScope instance that later reads, including the mobile API test's
        // direct access, depend on.
        authManager.init()
    }

    // region helpers
    private fun openSignIn(): MainActivity {
        // authorize needs a host activity to start from. The intent it started is taken from the
        // host's shadow and built by hand, since Robolectric does not launch started activities
        // itself.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        authManager.authorize(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Runs only the tasks due at the looper's current time; delayed tasks keep waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the background requests answer and their results reach the main thread. */
    private fun waitUntil(condition: () -> Boolean) {
        // A 15 s real-time limit; the failure message says only that it timed out.
        val deadline = System.currentTimeMillis() + 15_000
        idle()
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * The fragment in the content container; null until the first one is added.
     */
    private val MainActivity.screen: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.ru_brirolor_auth_flContent)

    private inline fun <reified F : Fragment> MainActivity.waitForScreen(): F {
        // Both the type and a created view are awaited, since a fragment can be in place before
        // its view exists. reified F makes the is check possible at run time.
        waitUntil { screen is F && screen!!.view != null }
        return screen as F
    }

    /**
     * Each action idles afterwards so its posted work runs; requireView throws if the fragment has
     * no view.
     */
    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun Fragment.type(id: Int, text: String) {
        requireView().findViewById<EditText>(id).setText(text)
        idle()
    }

    private fun Fragment.done(id: Int) {
        // Plays the keyboard's Done key on the field; the tests expect this to submit the code.
        requireView().findViewById<EditText>(id).onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Waits for the latest dialog to show, then reads its title. Dismissing it means the next wait
     * needs a new dialog, since this one no longer counts as showing.
     */
    private fun waitForDialogTitle(): String {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // alertTitle is the AppCompat alert dialog's title view.
        return dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString().also { dialog.dismiss() }
    }

    /**
     * Only enters the credentials and submits; callers wait for the outcome themselves.
     */
    private fun MainActivity.signInByPassword(login: String, password: String) {
        waitForScreen<AuthFragment>().click(R.id.ru_brirolor_auth_btnPassword)
        val loginScreen = waitForScreen<LoginByPassFragment>()
        loginScreen.type(R.id.ru_brirolor_auth_etEmail, login)
        loginScreen.type(R.id.ru_brirolor_auth_etPassword, password)
        loginScreen.click(R.id.ru_brirolor_auth_btnAuthorise)
    }

    private fun MainActivity.requestSmsCode(): PhoneApproveFragment {
        waitForScreen<AuthFragment>().click(R.id.ru_brirolor_auth_btnPhone)
        val phoneScreen = waitForScreen<LoginByPhoneFragment>()
        phoneScreen.type(R.id.ru_brirolor_auth_etPhone, "9161234501")
        // Ten typed digits come back formatted with the +7 prefix and spacing, and the assertion
        // pins that format.
        assertEquals("+7 916 123-45-01", phoneScreen.text(R.id.ru_brirolor_auth_etPhone))
        phoneScreen.click(R.id.ru_brirolor_auth_btnAuthorise)
        // The return type fixes F as PhoneApproveFragment.
        return waitForScreen()
    }

    private fun MainActivity.openTotpCodeEntry(): TotpEnterCodeFragment {
        // This seeded account goes on to the TOTP screen after its password.
        signInByPassword("sidorov", "Sidorov-2024")
        waitForScreen<TotpFragment>().click(R.id.ru_brirolor_auth_tvEnterCode)
        return waitForScreen()
    }

    private fun assertSignedInAs(activity: MainActivity, userId: String) {
        // The sign-in activity finishing marks the end of the flow. The callback, the manager and
        // the server must then agree on the user, and the token must be a session key the server
        // holds.
        waitUntil { activity.isFinishing }
        assertTrue("signed in" in events)
        assertTrue(authManager.isAuthorized())
        assertEquals(userId, authManager.getUserId())
        assertEquals(userId, StubServer.state.sessions.getValue(authManager.getAuthToken()).userId)
    }

    /** The user answers the push in the authenticator app (once it has arrived). */
    private fun answerPush(confirm: Boolean): Boolean {
        // Answered under the state's lock because server threads use the same state. It always
        // returns true so it can lead an && in a waitUntil condition, answering again on each poll
        // until the screen changes.
        synchronized(StubServer.state) { AuthService.answerTotpPush(sidorov.userId, confirm) }
        return true
    }

    private fun AuthService.wrongTotpCode(secret: String): String {
        val now = System.currentTimeMillis()
        // Excludes the codes for now and for the 30 s step before it. At most two of the three
        // candidates can be excluded, so first always finds one.
        return listOf("000000", "111111", "222222").first { it != totpCode(secret, now) && it != totpCode(secret, now - 30_000) }
    }
    // endregion

    @Test
    fun signInScreenOffersPasswordPhoneAndHelp() {
        // events must equal exactly the one help entry, so no sign-in or analytics call has fired.
        val choice = openSignIn().waitForScreen<AuthFragment>()

        listOf(R.id.ru_brirolor_auth_btnPassword, R.id.ru_brirolor_auth_btnPhone, R.id.ru_brirolor_auth_llHelpContainer)
            .forEach { assertEquals(View.VISIBLE, choice.requireView().findViewById<View>(it).visibility) }
        choice.click(R.id.ru_brirolor_auth_btnHelp)
        assertEquals(listOf("help"), events)
    }

    /**
     * Covers the analytics login entry as well as the session lifecycle.
     */
    @Test
    fun signInByPasswordStoresTheSessionAndSignOutClearsIt() {
        val activity = openSignIn()
        activity.signInByPassword("ivanov", "Ivanov-2024")

        assertSignedInAs(activity, ivanov.userId)
        assertTrue("login ${ivanov.userId}" in events)

        authManager.unauthorize()
        assertFalse(authManager.isAuthorized())
        assertEquals("", authManager.getAuthToken())
        // After unauthorize, the token and user id read as empty strings, not null.
        assertEquals("", authManager.getUserId())
    }

    @Test
    fun wrongPasswordIsRefusedAndRepeatedFailuresBlockSignIn() {
        val activity = openSignIn()
        activity.signInByPassword("ivanov", "wrong")
        assertEquals(application.getString(R.string.ru_brirolor_auth_error_pass_auth_incorrect_user_or_pass_title), waitForDialogTitle())

        // Two more failures are made with the same wrong password, and their dialogs are dismissed
        // unread. The fourth attempt, with the right password, is refused as too many attempts, so
        // the block holds even for correct credentials.
        val loginScreen = activity.screen!!
        repeat(2) {
            loginScreen.click(R.id.ru_brirolor_auth_btnAuthorise)
            waitForDialogTitle()
        }
        loginScreen.type(R.id.ru_brirolor_auth_etPassword, "Ivanov-2024")
        loginScreen.click(R.id.ru_brirolor_auth_btnAuthorise)
        assertEquals(application.getString(R.string.ru_brirolor_auth_error_pass_auth_too_many_attempts_title), waitForDialogTitle())
        assertFalse(authManager.isAuthorized())
    }

    @Test
    fun signInByPhoneWithTheSmsCode() {
        val activity = openSignIn()
        val approve = activity.requestSmsCode()
        // The approve screen shows the number unformatted, with its plus sign.
        assertTrue(approve.text(R.id.ru_brirolor_auth_tvApproveDescription).contains("+79161234501"))
        // sentSms maps the number without the plus to the code the server sent; getValue throws if
        // none was sent.
        approve.type(R.id.ru_brirolor_auth_etApproveCode, AuthService.sentSms.getValue("79161234501"))
        approve.done(R.id.ru_brirolor_auth_etApproveCode)

        assertSignedInAs(activity, ivanov.userId)
        assertTrue("phone ${ivanov.userId}" in events)
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val activity = openSignIn()
        val approve = activity.requestSmsCode()
        // Picks a code certain to differ from the one sent.
        val wrongCode = if (AuthService.sentSms.getValue("79161234501") == "000000") "111111" else "000000"
        approve.type(R.id.ru_brirolor_auth_etApproveCode, wrongCode)
        approve.done(R.id.ru_brirolor_auth_etApproveCode)

        assertEquals(application.getString(R.string.ru_brirolor_auth_error_phone_auth_wrong_code_title), waitForDialogTitle())
        assertFalse(authManager.isAuthorized())
    }

    @Test
    fun secondFactorBySms() {
        val activity = openSignIn()
        activity.signInByPassword("petrova", "Petrova-2024")

        // The approve screen asks the server for the second-factor SMS itself.
        val approve = activity.waitForScreen<PhoneApproveFragment>()
        // The second-factor SMS arrives from a background request, so its code is read only once
        // it is there.
        waitUntil { "79161234502" in AuthService.sentSms }
        approve.type(R.id.ru_brirolor_auth_etApproveCode, AuthService.sentSms.getValue("79161234502"))
        approve.done(R.id.ru_brirolor_auth_etApproveCode)

        assertSignedInAs(activity, petrova.userId)
    }

    @Test
    fun secondFactorByPushConfirmationAfterARefusedPush() {
        val activity = openSignIn()
        activity.signInByPassword("sidorov", "Sidorov-2024")
        activity.waitForScreen<TotpFragment>()

        // answerPush runs on every poll, and the loop ends once the refusal screen is in place.
        waitUntil { answerPush(confirm = false) && activity.screen is TotpRefuseFragment }
        activity.waitForScreen<TotpRefuseFragment>().click(R.id.ru_brirolor_auth_btnRepeatPush)
        activity.waitForScreen<TotpFragment>()
        // A refused push leaves the user signed out.
        assertFalse(authManager.isAuthorized())

        waitUntil { answerPush(confirm = true) && activity.isFinishing }
        assertSignedInAs(activity, sidorov.userId)
    }

    @Test
    fun secondFactorByTypedTotpCode() {
        val activity = openSignIn()
        val enterCode = activity.openTotpCodeEntry()
        // The code is computed from the seeded secret at the moment of typing.
        enterCode.type(R.id.ru_brirolor_auth_etTotpCode, AuthService.totpCode(sidorov.totpSecret!!))
        enterCode.click(R.id.ru_brirolor_auth_btnSubmitTotpCode)

        assertSignedInAs(activity, sidorov.userId)
    }

    @Test
    fun wrongTotpCodesEndOnTheBanScreen() {
        val activity = openSignIn()
        val enterCode = activity.openTotpCodeEntry()

        // Each of the first two wrong codes gives the incorrect-code dialog; the third leads to
        // the ban screen instead.
        repeat(2) {
            enterCode.type(R.id.ru_brirolor_auth_etTotpCode, AuthService.wrongTotpCode(sidorov.totpSecret!!))
            enterCode.click(R.id.ru_brirolor_auth_btnSubmitTotpCode)
            assertEquals(application.getString(R.string.ru_brirolor_auth_error_incorrect_code_title), waitForDialogTitle())
        }
        enterCode.type(R.id.ru_brirolor_auth_etTotpCode, AuthService.wrongTotpCode(sidorov.totpSecret!!))
        enterCode.click(R.id.ru_brirolor_auth_btnSubmitTotpCode)

        // The server bans typed codes for five minutes: the ban screen counts down, entering is off.
        val ban = activity.waitForScreen<TotpBanFragment>()
        waitUntil { ban.text(R.id.ru_brirolor_auth_tvBanExpiredTime).isNotEmpty() }
        // Read within seconds of a five-minute ban, the countdown shows 04 or 05 minutes, which is
        // what the regex allows.
        assertTrue(ban.text(R.id.ru_brirolor_auth_tvBanExpiredTime).contains(Regex("0[45]:\\d\\d")))
        assertFalse(ban.requireView().findViewById<View>(R.id.ru_brirolor_auth_btnBanEnter).isEnabled)
        // Exactly one back-stack entry is expected while banned.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(authManager.isAuthorized())
    }

    @Test
    fun passwordIsRestoredByEmail() {
        val activity = openSignIn()
        activity.waitForScreen<AuthFragment>().click(R.id.ru_brirolor_auth_btnPassword)
        activity.waitForScreen<LoginByPassFragment>().click(R.id.ru_brirolor_auth_tvRestorePassword)
        val restore = activity.waitForScreen<RestorePasswordFragment>()

        // An address missing from the seed is refused with the not-found dialog. sentMail then has
        // to hold only the real address, so the refused request sent nothing.
        restore.type(R.id.ru_brirolor_auth_etRestoreEmail, "nobody@mail.example")
        restore.click(R.id.ru_brirolor_auth_btnRestoreSend)
        assertEquals(application.getString(R.string.ru_brirolor_auth_error_restore_pass_email_not_found_title), waitForDialogTitle())

        restore.type(R.id.ru_brirolor_auth_etRestoreEmail, ivanov.email)
        restore.click(R.id.ru_brirolor_auth_btnRestoreSend)
        waitUntil { restore.requireView().findViewById<View>(R.id.ru_brirolor_auth_llRestoreSuccess).visibility == View.VISIBLE }
        assertTrue(restore.text(R.id.ru_brirolor_auth_tvRestoreSuccessHint).contains(ivanov.email))
        assertEquals(listOf(ivanov.email), AuthService.sentMail)
    }

    @Test
    fun mobileApiRequestsCarryTheSessionAndRefreshItOnceWhenItExpires() {
        // Signs in through the repository, with no UI; blockingGet waits for the Single to finish.
        AuthScope.instance!!.authInteractor.authRepository.authorizeWithPass("ivanov", "Ivanov-2024").blockingGet()
        // The authenticator and interceptor under test, on a client set up for the stub server's
        // certificates.
        val client = OkHttpClient.Builder()
            .authenticator(MobileApiAuthenticator())
            .addNetworkInterceptor(MobileApiInterceptor(UserAgentProvider(application)))
            .configureSSLFactoryForTesting()
            .build()
        val sessionRequest = Request.Builder().url("https://api.testservice.example/sessions/v5.16/sessions").build()
        // Returns the status and the body text; use closes the response.
        fun session() = client.newCall(sessionRequest).execute().use { it.code() to it.body()!!.string() }

        assertEquals(200, session().first)
        val firstToken = authManager.getAuthToken()
        // Marking the session expired makes the next call need one refresh. It must then succeed,
        // with a new token that is the server's only session.
        StubServer.state.sessions.getValue(firstToken).expired = true

        val (code, body) = session()
        assertEquals(200, code)
        assertTrue(body.contains(ivanov.login))
        assertNotEquals(firstToken, authManager.getAuthToken())
        assertEquals(listOf(authManager.getAuthToken()), StubServer.state.sessions.keys.toList())

        // A session the server no longer knows cannot be refreshed: the 401 reaches the caller.
        StubServer.state.sessions.clear()
        assertEquals(401, session().first)
    }

    @Test
    fun initMovesALegacySessionIntoSecureStorage() {
        // Drops the scope built in setUp, so init runs again as on a first start with the legacy
        // keys present.
        AuthScope.instance = null
        AuthScope.creator = ::AuthScope
        // Legacy session keys are written into the protected preferences before init.
        preferences.putString("ru_brirolor_auth_session_id", "legacy-sid")
        preferences.putString("ru_brirolor_auth_refresh_token", "legacy-refresh")

        authManager.init()

        assertTrue(authManager.isAuthorized())
        assertEquals("legacy-sid", authManager.getAuthToken())
        // After init the legacy key is gone from these preferences, while the token still reads
        // back through the manager.
        assertFalse(preferences.contains("ru_brirolor_auth_session_id"))
    }
}
