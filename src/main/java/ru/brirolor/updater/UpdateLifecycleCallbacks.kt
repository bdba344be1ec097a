/*
 * Keeps the resumed activity of the watched class in the shared UpdateContextHolder, or of any
 * class when none is given. On resume it first runs and clears any waiting action, then records
 * the activity. On pause it forgets the activity, so results that arrive in the meantime wait for
 * the next resume.
 */
package ru.brirolor.updater

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

import kotlin.reflect.KClass

class UpdateLifecycleCallbacks(
    private val contextHolder: UpdateContextHolder,
    private val appActivityClass: KClass<out Activity>?
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity::class == appActivityClass || appActivityClass == null) {
            contextHolder.weakTask?.get()?.let { task ->
                task.invoke(activity)
                // The action is cleared after it runs so it is not repeated on the next resume.
                contextHolder.weakTask = null
            }
            contextHolder.weakContext = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // When a specific class is set, pausing other activities leaves the stored one in place.
        if (activity::class == appActivityClass || appActivityClass == null) {
            contextHolder.weakContext = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
