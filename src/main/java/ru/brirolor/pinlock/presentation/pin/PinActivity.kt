/*
 * Hosts the PIN entry screen and serves as the view for a Moxy presenter, passing it entered
 * digits, biometric results and lifecycle events. The keypad's PinLockCallback gets each completed
 * PIN and, depending on the presenter's mode, does one of three things: it checks the PIN,
 * collects a new PIN twice for setup, or confirms the old PIN and then collects a new one twice
 * for change. Progress is kept in presenter fields (firstAttemptPin, confirmAttemptCount,
 * isPreviousPinConfirmed), so it survives between keypad completions. BiometricCallback handles
 * results from the system prompt, and only check mode expects them. Every lifecycle callback is
 * forwarded to the lifecycle object in the global PinScope config, so PinScope.instance must be
 * set before the activity starts.
 */
package ru.brirolor.pinlock.presentation.pin

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brirolor.diadoc2.R
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.di.PinScope
import ru.brirolor.pinlock.presentation.base.BaseActivity
import ru.brirolor.pinlock.presentation.common.PinAnimator
import ru.brirolor.pinlock.presentation.common.PinBiometricManager
import ru.brirolor.pinlock.presentation.common.PinLockDots
import ru.brirolor.pinlock.presentation.common.PinLockListener
import ru.brirolor.pinlock.presentation.common.PinLockView
import ru.brirolor.pinlock.presentation.common.PinVibrator

internal class PinActivity : BaseActivity(), PinView {

    companion object {
        const val EXTRA_PIN_MODE = "pin_mode"
        const val EXTRA_PIN_OPTIONS = "pin_options"

        /**
         * The mode is passed as its enum name so the presenter binder can restore it with
         * PinMode.valueOf. Options go in as a Serializable extra and may be null.
         */
        fun getStartIntent(context: Context, mode: PinMode, options: PinOptions?): Intent {
            return Intent(context, PinActivity::class.java).apply {
                putExtra(EXTRA_PIN_MODE, mode.name)
                putExtra(EXTRA_PIN_OPTIONS, options)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }
    }

    /**
     * The generated presenters binder assigns this, not this class, so it is only usable once
     * super.onCreate has run.
     */
    @InjectPresenter
    lateinit var presenter: PinPresenter

    /**
     * Lazy, so the global scope is first read in onCreate rather than at construction. It throws
     * NullPointerException if PinScope.instance is null at that point.
     */
    private val pinLifecycle by lazy { PinScope.instance!!.config.lifecycle }

    /**
     * Back never calls super here. Check and setup go through the presenter's view state to
     * navigateHome, while change uses navigateBack.
     */
    override fun onBackPressed() {
        when (presenter.pinMode) {
            PinMode.CHECK -> presenter.viewState.navigateHome()
            PinMode.SETUP -> presenter.viewState.navigateHome()
            PinMode.CHANGE -> presenter.viewState.navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ru_brirolor_pinlock_activity_pin)
        // The listener and dots view are attached before dotCount copies pinLength, so the
        // indicator shows as many dots as the keypad expects digits.
        findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView).pinLockListener = PinLockCallback()
        findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView).pinLockDots =
            findViewById(R.id.ru_brirolor_pinlock_inDots)
        findViewById<PinLockDots>(R.id.ru_brirolor_pinlock_inDots).dotCount =
            findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView).pinLength
        // The on-screen back button finishes directly, skipping the mode-based routing in
        // onBackPressed.
        findViewById<ImageButton>(
            R.id.ru_brirolor_pinlock_btnBack
        ).setOnClickListener { finish() }
        // The lifecycle hooks run after super in create, start, resume, pause and stop, but before
        // super in onDestroy.
        pinLifecycle.onCreated(this)
    }

    override fun onDestroy() {
        pinLifecycle.onDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        pinLifecycle.onPaused(this)
    }

    override fun onResume() {
        super.onResume()
        pinLifecycle.onResumed(this)
    }

    override fun onStart() {
        super.onStart()
        pinLifecycle.onStarted(this)
    }

    override fun onStop() {
        super.onStop()
        pinLifecycle.onStopped(this)
    }

    override fun setBackNavigationAvailable(value: Boolean) {
        val button = findViewById<ImageButton>(R.id.ru_brirolor_pinlock_btnBack)
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the other views do
        // not shift.
        button.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Passing false only updates the keypad flag. Passing true also shows a new system biometric
     * prompt at once, and its results reach BiometricCallback on the main thread through the
     * AuthCallback adapter.
     */
    override fun setBiometricActive(value: Boolean) {
        findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView).biometricEnabled = value

        if (!value) return

        val authCallback = PinBiometricManager.AuthCallback(BiometricCallback())
        val executor = ContextCompat.getMainExecutor(this)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.ru_brirolor_pinlock_biometric_dialog_title))
            .setNegativeButtonText(getString(R.string.ru_brirolor_pinlock_biometric_dialog_negative))
            .build()
        BiometricPrompt(this, executor, authCallback).authenticate(promptInfo)
    }

    override fun setForgotAvailable(value: Boolean) {
        findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView).setForgotAvailable(value)
    }

    override fun setPinLength(value: Int) {
        findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView).pinLength = value
    }

    override fun setPinValue(value: String) {
        findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView).pinValue = value
    }

    override fun setPinWrong(shake: Boolean, vibrate: Boolean) {
        // The shake animates the keypad's TRANSLATION_X through the PinAnimator values. The
        // duration is 1 second converted to 1000 ms.
        if (shake) {
            val pinAnimator = PinAnimator(property = View.TRANSLATION_X)
            ObjectAnimator.ofFloat(
                findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView),
                View.TRANSLATION_X,
                *pinAnimator.values,
            )
                .setDuration(TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS))
                .start()
        }
        if (vibrate) {
            // Vibration wraps the system Vibrator service in a new PinVibrator on each call.
            val vibrator = PinVibrator(getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            vibrator.vibrate()
        }
    }

    override fun setTitle(titleResId: Int) {
        findViewById<TextView>(R.id.ru_brirolor_pinlock_tvTitle).setText(titleResId)
    }

    /**
     * The dialog cannot be dismissed without a choice, and each button reports its answer to
     * presenter.onBiometricConfigured.
     */
    override fun showBiometricConfiguration() {
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.ru_brirolor_pinlock_biometric_dialog_title)
            .setView(R.layout.ru_brirolor_pinlock_biometric_dialog)
            .setPositiveButton(R.string.ru_brirolor_pinlock_biometric_dialog_positive) { _, _ ->
                presenter.onBiometricConfigured(true)
            }
            .setNegativeButton(R.string.ru_brirolor_pinlock_biometric_dialog_negative) { _, _ ->
                presenter.onBiometricConfigured(false)
            }
            .show()
    }

    /**
     * Clears the entered digits, for example between the first entry and the re-entry.
     */
    override fun unsetPinValue() {
        findViewById<PinLockView>(R.id.ru_brirolor_pinlock_plView).pinValue = ""
    }

    private inner class PinLockCallback : PinLockListener {

        /**
         * Tapping the biometric key re-applies presenter.isBiometricActive, which shows the prompt
         * again when it is true.
         */
        override fun onBiometric() {
            presenter.viewState.setBiometricActive(presenter.isBiometricActive)
        }

        /**
         * Receives the full PIN once the keypad reaches its length. Every path either moves to the
         * next step, reports a wrong value through onPinWrongValue (giving the error title and the
         * retry title), or finishes and closes the screen.
         */
        override fun onComplete(value: String) {
            when (presenter.pinMode) {
                PinMode.CHECK -> {
                    with(presenter) {
                        if (pinInteractor.isPinMatch(value)) {
                            // On a match, the last-online time is stored before the host callback
                            // is notified and the screen closes.
                            pinInteractor.setPinLastOnline()
                            config.callback.onPinCheckComplete()
                            viewState.navigateBack()
                        } else {
                            onPinWrongValue(
                                wrongTitle = R.string.ru_brirolor_pinlock_pin_title_wrong,
                                normalTitle = R.string.ru_brirolor_pinlock_pin_title_check
                            )
                        }
                    }
                }
                PinMode.SETUP -> {
                    with(presenter) {
                        // A blank firstAttemptPin marks the first entry. The PIN is remembered and
                        // the user is asked to enter it again.
                        if (firstAttemptPin.isBlank()) {
                            firstAttemptPin = value
                            viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_setup_reenter)
                            viewState.unsetPinValue()
                        } else {
                            if (firstAttemptPin != value) {
                                // Mismatches are counted against config.pinAttempts. For example,
                                // with 3 attempts, the first two mismatches keep the first PIN and
                                // ask for re-entry. The third clears both firstAttemptPin and the
                                // counter, so the user starts over with a new PIN.
                                confirmAttemptCount++
                                if (confirmAttemptCount >= config.pinAttempts) {
                                    firstAttemptPin = ""
                                    confirmAttemptCount = 0
                                    onPinWrongValue(
                                        wrongTitle = R.string.ru_brirolor_pinlock_pin_title_setup_reenter_wrong,
                                        normalTitle = R.string.ru_brirolor_pinlock_pin_title_setup_new
                                    )
                                } else {
                                    onPinWrongValue(
                                        wrongTitle = R.string.ru_brirolor_pinlock_pin_title_setup_reenter_wrong,
                                        normalTitle = R.string.ru_brirolor_pinlock_pin_title_setup_reenter
                                    )
                                }
                            } else {
                                // The biometric dialog is offered only when the device supports
                                // biometrics and storage has no
                                // "ru_brirolor_pinlock_fingerprint_available" entry.
                                val isBiometricAvailable =
                                    pinSensorInteractor.isBiometricSupported() &&
                                        !pinSensorInteractor.pinSettingsRepository.storage
                                            .contains("ru_brirolor_pinlock_fingerprint_available")
                                // Both branches save the PIN, mark it active and stamp the
                                // last-online time. With biometrics available, the screen stays
                                // open to show the configuration dialog instead of calling
                                // onPinSetupComplete here. Otherwise the host is notified and the
                                // screen closes.
                                if (isBiometricAvailable) {
                                    pinInteractor.setPin(value)
                                    pinInteractor.setPinActive(true)
                                    pinInteractor.setPinLastOnline()
                                    viewState.showBiometricConfiguration()
                                } else {
                                    pinInteractor.setPin(value)
                                    pinInteractor.setPinActive(true)
                                    pinInteractor.setPinLastOnline()
                                    config.callback.onPinSetupComplete()
                                    viewState.navigateBack()
                                }
                            }
                        }
                    }
                }
                PinMode.CHANGE -> {
                    with(presenter) {
                        // Change mode has two phases. Until the current PIN matches,
                        // isPreviousPinConfirmed stays false and each wrong entry shows the error
                        // title.
                        if (isPreviousPinConfirmed.not()) {
                            if (pinInteractor.isPinMatch(value)) {
                                isPreviousPinConfirmed = true
                                viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_change_new)
                                viewState.unsetPinValue()
                            } else {
                                onPinWrongValue(
                                    wrongTitle = R.string.ru_brirolor_pinlock_pin_title_wrong,
                                    normalTitle = R.string.ru_brirolor_pinlock_pin_title_change_old
                                )
                            }
                        } else {
                            // The second phase repeats the setup confirmation flow but never
                            // offers biometrics.
                            if (firstAttemptPin.isBlank()) {
                                firstAttemptPin = value
                                viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_change_reenter)
                                viewState.unsetPinValue()
                            } else {
                                if (firstAttemptPin != value) {
                                    confirmAttemptCount++
                                    if (confirmAttemptCount >= config.pinAttempts) {
                                        // After the attempts run out, only the new-PIN entry
                                        // restarts. isPreviousPinConfirmed stays true, so the old
                                        // PIN is not asked for again.
                                        firstAttemptPin = ""
                                        confirmAttemptCount = 0
                                        onPinWrongValue(
                                            wrongTitle = R.string.ru_brirolor_pinlock_pin_title_setup_reenter_wrong,
                                            normalTitle = R.string.ru_brirolor_pinlock_pin_title_change_new
                                        )
                                    } else {
                                        onPinWrongValue(
                                            wrongTitle = R.string.ru_brirolor_pinlock_pin_title_change_reenter_wrong,
                                            normalTitle = R.string.ru_brirolor_pinlock_pin_title_change_reenter
                                        )
                                    }
                                } else {
                                    // The new PIN is saved only after two matching entries.
                                    pinInteractor.setPin(value)
                                    pinInteractor.setPinActive(true)
                                    pinInteractor.setPinLastOnline()
                                    config.callback.onPinChangeComplete()
                                    viewState.navigateBack()
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onForgot(context: Context) {
            // The context from the keypad is cast to AppCompatActivity, so any other context type
            // throws ClassCastException.
            presenter.config.callback.onPinForgot(context as AppCompatActivity)
        }
    }

    private inner class BiometricCallback : PinBiometricManager.Callback {

        /**
         * Only check mode shows a prompt path that expects errors. In setup or change, error()
         * throws IllegalStateException.
         */
        override fun onAuthenticationError(authenticationError: PinBiometricManager.AuthenticationError) {
            when (presenter.pinMode) {
                PinMode.SETUP -> error("Unexpected lock mode: ${presenter.pinMode}")
                PinMode.CHANGE -> error("Unexpected lock mode: ${presenter.pinMode}")
                PinMode.CHECK -> {
                    val title = when (authenticationError) {
                        PinBiometricManager.AuthenticationError.Unavailable -> {
                            R.string.ru_brirolor_pinlock_pin_title_check_biometric_error_unavailable
                        }
                        PinBiometricManager.AuthenticationError.Common -> {
                            R.string.ru_brirolor_pinlock_pin_title_check_biometric_error_common
                        }
                        PinBiometricManager.AuthenticationError.Lockout -> {
                            R.string.ru_brirolor_pinlock_pin_title_check_biometric_error_lockout
                        }
                        // Canceled returns without touching the screen, so the biometric key stays
                        // enabled and the title is unchanged. The other handled errors disable the
                        // biometric key and show their own title.
                        PinBiometricManager.AuthenticationError.Canceled -> return
                        PinBiometricManager.AuthenticationError.UserCanceled -> {
                            R.string.ru_brirolor_pinlock_pin_title_check_biometric_error_unavailable
                        }
                    }
                    with(presenter) {
                        viewState.setBiometricActive(false)
                        viewState.setTitle(title)
                    }
                }
            }
        }

        override fun onAuthenticationFailed() {
            // A rejected biometric attempt only shakes the keypad, with no vibration and no change
            // to the title.
            presenter.viewState.setPinWrong(shake = true, vibrate = false)
        }

        override fun onAuthenticationSucceeded() {
            with(presenter) {
                // No digits are typed on success, so a string of config.pinLength zeros is set
                // only to fill the dots. It is never checked or saved. The rest matches a
                // successful PIN check.
                val stubPin = "0".repeat(config.pinLength)
                viewState.setPinValue(stubPin)
                pinInteractor.setPinLastOnline()
                config.callback.onPinCheckComplete()
                viewState.navigateBack()
            }
        }
    }
}
