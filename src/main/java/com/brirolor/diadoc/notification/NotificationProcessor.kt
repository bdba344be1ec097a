package com.brirolor.diadoc.notification

import com.brirolor.diadoc.notification.common.NotificationFactory
import com.brirolor.diadoc.notification.common.NotificationMonitor

/**
 * What FcmService needs to turn a push into a notification
 */
class NotificationProcessor(
    val pushInteractor: PushInteractor,
    val notificationMonitor: NotificationMonitor,
    val notificationManager: NotificationManager,
    val notificationFactory: NotificationFactory
)
