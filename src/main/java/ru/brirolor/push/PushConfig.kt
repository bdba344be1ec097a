/*
 * Gathers what the push client needs: the server, the credentials and the network interceptors. It
 * adapts the given Preferences into the PushStorage that keeps undelivered confirmations as one
 * string set under a fixed key.
 */
package ru.brirolor.push

import okhttp3.Interceptor
import ru.brirolor.preferences.Preferences

class PushConfig(
    preferences: Preferences,
    val environment: PushEnvironment,
    val credentials: PushCredentials,
    /**
     * Network interceptors of the push client, e.g. logging
     */
    val interceptors: List<Interceptor>
) {

    val storage: PushStorage = PreferencesStorage(preferences)

    class PreferencesStorage(private val preferences: Preferences) : PushStorage {

        // A missing key reads as an empty set. The result is a copy, not the set instance that
        // SharedPreferences holds.
        override fun getStringSet(): Set<String> =
            preferences.sharedPreferences.getStringSet(KEY, null)?.toSet() ?: emptySet()

        override fun putStringSet(values: Set<String>) =
            preferences.sharedPreferences.edit().putStringSet(KEY, values).apply()

        private companion object {
            const val KEY = "ru_brirolor_push_undelivered_messages"
        }
    }
}
