// Stand-in for Firebase Remote Config, a Google service that can't be had here (the served
// client library needs a Firebase project behind it). Values come from a setting: the JVM system
// property "remoteconfig.<key>" (for example -Dremoteconfig.droid_version_supported=42); an unset
// key reads as 0, as in the real service. Like the service, which answers over the network, a
// fetch completes later (FETCH_MILLIS on the main looper's clock), not at once.
package com.google.firebase.remoteconfig

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var activated: Map<String, String> = emptyMap()
    private var fetched: Map<String, String> = emptyMap()

    /**
     * The minimumFetchIntervalInSeconds argument is ignored and each fetch reads the properties
     * afresh, unlike the library, which serves its cached values while the last fetch is younger
     * than the interval.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        val answer = TaskCompletionSource<Void>()
        Handler(Looper.getMainLooper()).postDelayed({
            fetched = System.getProperties().stringPropertyNames()
                .filter { it.startsWith(PREFIX) }
                .associate { it.removePrefix(PREFIX) to System.getProperty(it) }
            answer.setResult(null)
        }, FETCH_MILLIS)
        return answer.task
    }

    fun activate(): Task<Boolean> {
        val changed = activated != fetched
        activated = fetched
        return Tasks.forResult(changed)
    }

    fun getLong(key: String): Long = activated[key]?.toLongOrNull() ?: 0L

    companion object {
        private const val PREFIX = "remoteconfig."
        /** How long a fetch takes: the service's round trip. */
        const val FETCH_MILLIS = 300L
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
