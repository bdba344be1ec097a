/*
 * Sends error events to Firebase Crashlytics and ignores business events. Verbose, debug and info
 * errors only go into the Crashlytics log. Higher ones, unless caused by a connection error, are
 * normalised by the log wrapper, written as custom keys and recorded as a non-fatal exception.
 * Custom keys are set on the shared Crashlytics instance, so they stay attached to later reports
 * until they are overwritten.
 */
package com.brirolor.diadoc.log.tracker.impl

import android.util.Log

import com.brirolor.diadoc.extensions.isConnectionError

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.log.error.LogWrapper
import com.brirolor.diadoc.log.tracker.ITracker

class CrashlyticsTracker(
    val logWrapper: LogWrapper
) : ITracker {

    override fun setUserId(id: String) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setUserId(id)
    }

    override fun trackEvent(event: Event) {
        when (event) {
            is Event.Error -> {
                val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                when(event.priority) {
                    Log.VERBOSE,
                    Log.DEBUG,
                    Log.INFO -> {
                        // Not recorded as an error, only added to the Crashlytics log.
                        // These errors are not important, they are just logs
                        // which can (and may must) be sorted by logcat
                        firebaseCrashlytics.log(event.message)
                    }
                    else -> {
                        // The check runs on the raw event throwable, before the wrapper sees it,
                        // and returns before any custom key is set.
                        if (event.throwable.isConnectionError()) {
                            // It is not an error
                            // Do not track
                            return
                        }

                        val data = logWrapper.of(
                            throwable = event.throwable,
                            priority = event.priority,
                            tag = event.tag,
                            message = event.message
                        )

                        // A null priority from the wrapper is reported as Log.VERBOSE, that is
                        // "2".
                        firebaseCrashlytics.setCustomKey("priority", (data.priority ?: Log.VERBOSE).toString())
                        firebaseCrashlytics.setCustomKey("group", data.group.name)
                        firebaseCrashlytics.setCustomKey("subgroup", data.subgroup.name)
                        firebaseCrashlytics.setCustomKey("tag", data.tag ?: "")
                        firebaseCrashlytics.setCustomKey("message", data.message ?: "")
                        // Data entries are written after the fixed keys, so an entry named
                        // priority, group, subgroup, tag or message overwrites that key.
                        data.data.forEach { (key, data) -> firebaseCrashlytics.setCustomKey(key, data.toString()) }

                        // Records the wrapper's cause when present; otherwise builds a Throwable
                        // from the message, whose cause is necessarily null in this branch.
                        val throwable = data.cause ?: Throwable(data.message, data.cause)
                        firebaseCrashlytics.recordException(throwable)
                    }
                }
            }
            is Event.Business -> {
            }
        }
    }

}
