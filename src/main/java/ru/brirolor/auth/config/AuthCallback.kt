/*
 * Notified when authorization succeeds, and receives the current activity to continue from.
 */
package ru.brirolor.auth.config

import android.app.Activity

interface AuthCallback {

    fun onAuthorizationSucceed(context: Activity)
}
