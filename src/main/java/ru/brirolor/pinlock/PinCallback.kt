package ru.brirolor.pinlock

import androidx.appcompat.app.AppCompatActivity

/**
 * PIN Callback interface
 *
 * Use it to track PIN events
 */
interface PinCallback {

    /**
     * Called once the PIN setup is complete
     */
    fun onPinSetupComplete()

    /**
     * Called once the PIN change is complete
     */
    fun onPinChangeComplete()

    /**
     * Called once the PIN check is complete
     */
    fun onPinCheckComplete()

    /**
     * Called when user has forgotten the PIN
     */
    fun onPinForgot(activity: AppCompatActivity)
}
