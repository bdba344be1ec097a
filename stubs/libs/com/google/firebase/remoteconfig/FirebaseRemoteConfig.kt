// Stand-in for Firebase Remote Config, a Google service that can't be had here (the served
// client library needs a Firebase project behind it). Values come from a setting: the JVM system
// property "remoteconfig.<key>" (for example -Dremoteconfig.droid_version_supported=42); an unset
// key reads as 0, as in the real service.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var activated: Map<String, String> = emptyMap()
    private var fetched: Map<String, String> = emptyMap()

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        fetched = System.getProperties().stringPropertyNames()
            .filter { it.startsWith(PREFIX) }
            .associate { it.removePrefix(PREFIX) to System.getProperty(it) }
        return Tasks.forResult(null)
    }

    fun activate(): Task<Boolean> {
        val changed = activated != fetched
        activated = fetched
        return Tasks.forResult(changed)
    }

    fun getLong(key: String): Long = activated[key]?.toLongOrNull() ?: 0L

    companion object {
        private const val PREFIX = "remoteconfig."
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
