/*
 * Pairs the push module with the last registered token. The token is read from and written to
 * preferences under one key on every access, with no copy held in memory.
 */
package com.brirolor.diadoc.notification

import ru.brirolor.preferences.Preferences
import ru.brirolor.push.PushManager

/**
 * The push module and the token last registered with it
 */
class PushRepository(val preferences: Preferences, val pushManager: PushManager) {

    var registeredToken: String
        get() = preferences.getString(REGISTERED_TOKEN_KEY)
        set(value) = preferences.putString(REGISTERED_TOKEN_KEY, value)

    private companion object {
        const val REGISTERED_TOKEN_KEY = "push_registered_token"
    }
}
