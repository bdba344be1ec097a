// Stand-in for the token side of Firebase Cloud Messaging, the device's push service, which can't
// be had here (the served client asks Google Play services and Firebase servers for the token).
// It replaces the served library's FirebaseMessaging class with the one member the app calls: a
// token that stays the same for the life of the process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val deviceToken = "fcm-" + UUID.randomUUID()

    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
