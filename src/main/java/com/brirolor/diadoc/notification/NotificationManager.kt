/*
 * Holds the notification look shared with FcmService: defaults, LED colour and timing, vibration
 * pattern, icon and priority. On Android O and later it registers the chat and unknown channels
 * when it is constructed.
 */
package com.brirolor.diadoc.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.os.Build

import androidx.core.content.ContextCompat

import com.brirolor.diadoc2.R

class NotificationManager(
    val application: Application,
    val notificationManager: android.app.NotificationManager
) {

    val notificationDefaults = Notification.DEFAULT_ALL

    val notificationLedColor: Int

    /**
     * The first value is the delay before vibrating and the second the vibration length: wait 750
     * ms, then vibrate 750 ms.
     */
    val notificationVibrateDuration: LongArray = longArrayOf(750L, 750L)

    /**
     * Used for both LED on and off times in milliseconds, giving 3 s on and 3 s off.
     */
    val notificationLedDuration: Int = 3000

    val notificationSmallIcon: Int = R.drawable.ic_notification

    val notificationPriority = androidx.core.app.NotificationCompat.PRIORITY_MAX

    init {
        notificationLedColor = ContextCompat.getColor(application, R.color.colorAccent)

         // Channel ids must match the ones FcmService posts to; creating an existing id again
         // keeps the user's settings for that channel.
         if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val chatChannel = NotificationChannel(
                "chat",
                "Чат",
                android.app.NotificationManager.IMPORTANCE_HIGH
            )

            val unknownChannel = NotificationChannel(
                "unknown",
                "Остальное",
                android.app.NotificationManager.IMPORTANCE_HIGH
            )

            notificationManager.createNotificationChannel(chatChannel)
            notificationManager.createNotificationChannel(unknownChannel)
         }
    }

}
