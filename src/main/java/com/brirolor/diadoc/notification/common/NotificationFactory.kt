package com.brirolor.diadoc.notification.common

import ru.brirolor.components.environment.ResourceProvider

/**
 * Texts of the notifications built from pushes
 */
class NotificationFactory(val resourceProvider: ResourceProvider)
