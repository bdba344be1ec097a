/*
 * Holds the resumed activity and a waiting action, both weakly referenced.
 */
package ru.brirolor.updater

import android.app.Activity

import java.lang.ref.WeakReference

class UpdateContextHolder {
    var weakContext: WeakReference<Activity>? = null
    var weakTask: WeakReference<((Activity) -> Unit)>? = null
}
