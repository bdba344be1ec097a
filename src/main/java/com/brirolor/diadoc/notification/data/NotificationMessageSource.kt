/*
 * Chat and Unknown are the only sources a push can be sorted into.
 */
package com.brirolor.diadoc.notification.data

/**
 * Where a push came from; the name travels in the notification's intent
 */
enum class NotificationMessageSource {
    Chat,
    Unknown
}
