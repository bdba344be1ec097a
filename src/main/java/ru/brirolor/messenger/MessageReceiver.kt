/*
 * Shows SnackbarMessage values as long Snackbars on the activity's content view. It posts to the
 * UI thread, so dispatch may come from any thread, and other Message types are ignored unless a
 * subclass overrides this.
 */
package ru.brirolor.messenger

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/**
 * Показывает сообщения в [activity]
 */
open class MessageReceiver(private val activity: Activity) {

    open fun onMessageReceived(message: Message) {
        if (message is SnackbarMessage) {
            activity.runOnUiThread {
                Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    message.resource.getText(activity),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }
}
