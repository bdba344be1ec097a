/*
 * Holds the host app's settings for the auth feature and derives fixed values from them. These are
 * the enabled modes, the extra interceptors, a process-wide secure manager and a key-value storage
 * over the given preferences.
 */
package ru.brirolor.auth.config

import android.app.Application

import ru.brirolor.preferences.IPreferences
import ru.brirolor.secure.SecureManager
import ru.brirolor.secure.UnsafeSecureManager

import okhttp3.Interceptor

class AuthConfig(
    val application: Application,
    val type: AuthType,
    val environment: Int,
    preferences: IPreferences,
    val callback: AuthCallback?,
    val helpCallback: AuthHelpCallback?,
    val logger: AuthLogger?,
    val analytics: AuthAnalytics?,
    val autofillEnabled: Boolean,
) {

    /**
     * Both modes are always enabled and no extra interceptors are ever supplied, whatever the
     * constructor receives.
     */
    val modes: Set<AuthMode> = setOf(
        AuthMode.LoginEmail,
        AuthMode.LoginPhone
    )

    val interceptors: Collection<Interceptor> = emptyList()

    // Shared manager instance, created on first use
    val secureManager: SecureManager = run {
        // The instance sits in a static field, so every AuthConfig shares one manager. Only the
        // first config's preferences build it.
        if (UnsafeSecureManager.instance == null) {
            UnsafeSecureManager.instance = UnsafeSecureManager(preferences)
        }
        UnsafeSecureManager.instance!!
    }

    val storage: AuthStorage = PreferencesStorage(preferences)

    class PreferencesStorage(val preferences: IPreferences) : AuthStorage {

        override fun getString(key: String): String {
            // Passes an empty default to keep the non-null String contract of AuthStorage.
            return preferences.getString(key, "")
        }

        override fun putString(key: String, value: String) {
            preferences.putString(key, value)
        }

        override fun delete(key: String) {
            preferences.delete(key)
        }
    }
}
