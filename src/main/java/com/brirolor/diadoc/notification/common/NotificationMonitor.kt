/*
 * Holds one flag per message source in a concurrent map, so the push service and screens can read
 * and set flags from different threads.
 */
package com.brirolor.diadoc.notification.common

import com.brirolor.diadoc.notification.data.NotificationMessageSource
import java.util.concurrent.ConcurrentHashMap

/**
 * Sources whose pushes are not shown right now, e.g. the chat while it is open
 */
class NotificationMonitor {

    val lockMap: MutableMap<NotificationMessageSource, Boolean> = ConcurrentHashMap()
}
