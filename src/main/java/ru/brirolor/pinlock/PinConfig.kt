package ru.brirolor.pinlock

import android.app.Application
import ru.brirolor.preferences.IPreferences

/**
 * Bundles the settings shared by the module. The PIN length of 4 and the 3 attempts are fixed and
 * cannot be set through the constructor.
 */
class PinConfig(
    val application: Application,
    /**
     * Defines PIN flow mode:
     * [PinFlow.Auto] implies that PinLock
     * self manages PIN states.
     * [PinFlow.Manual] implies that PIN states
     * should be manually set via [PinLifecycle]
     */
    val pinFlow: PinFlow,
    /**
     * Defines how the PIN and its flags are stored
     */
    val storage: PinStorage,
    /**
     * Defines callbacks that will be triggered
     * on different PIN events
     */
    val callback: PinCallback,
    /**
     * Defines PIN lifecycle
     */
    val lifecycle: PinLifecycle,
    val expiration: PinExpiration,
) {
    /**
     * @property pinLength length of a newly created PIN
     */
    val pinLength: Int = 4

    /**
     * @property pinAttempts number of available PIN attempts
     */
    val pinAttempts: Int = 3

    /**
     * [PinStorage] backed by [IPreferences]
     */
    class PreferencesStorage(val preferences: IPreferences) : PinStorage {
        override fun contains(key: String): Boolean = preferences.contains(key)

        override fun delete(key: String) {
            preferences.delete(key)
        }

        /**
         * A key that was never written reads as false.
         */
        override fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

        override fun putBoolean(key: String, value: Boolean) {
            preferences.putBoolean(key, value)
        }

        /**
         * The PIN uses a fixed key. PinActivityCallbacks checks that same key with contains, so
         * the two must stay equal.
         */
        override fun getString(): String? = preferences.getString("ru_brirolor_pinlock_pin", "")

        override fun putString(value: String) {
            preferences.putString("ru_brirolor_pinlock_pin", value)
        }
    }
}
