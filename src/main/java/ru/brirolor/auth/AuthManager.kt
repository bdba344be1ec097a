package ru.brirolor.auth

import android.app.Activity
import ru.brirolor.auth.config.AuthMode

/**
 * Contract for the auth module: initialise it, start authorization from an Activity, clear
 * credentials, and read the token, user id and state.
 */
public interface AuthManager {
    public fun init()

    public fun authorize(activity: Activity, mode: AuthMode? = null)
    public fun unauthorize()

    public fun getAuthToken(): String
    public fun getUserId(): String

    public fun isAuthorized(): Boolean
}
