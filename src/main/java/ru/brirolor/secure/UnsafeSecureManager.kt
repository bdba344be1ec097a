/*
 * Creates a SecureStorage over the preferences it was given, a new wrapper on each call. It keeps
 * the last callback set, null included.
 */
package ru.brirolor.secure

import ru.brirolor.preferences.IPreferences

/**
 * Незащищенное хранилище
 */
class UnsafeSecureManager(private val preferences: IPreferences) : SecureManager {

    companion object {
        var instance: UnsafeSecureManager? = null
    }

    private var callback: SecureCallback? = null

    override fun setSecureCallback(callback: SecureCallback?) {
        this.callback = callback
    }

    override fun createSecureStorage(): SecureStorage {
        return SecureStorage(preferences)
    }
}
