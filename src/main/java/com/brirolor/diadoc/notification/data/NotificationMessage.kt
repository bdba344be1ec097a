/*
 * The parts of one push message: its texts, source and message id.
 */
package com.brirolor.diadoc.notification.data

data class NotificationMessage(
    val title: String,
    val content: String,
    val source: NotificationMessageSource,
    val messageId: String
)
