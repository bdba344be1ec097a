/*
 * Supplies the chat's identifying values: app, platform, topic, user, extra parameters and session
 * details.
 */
package ru.brirolor.chat

import ru.brirolor.chat.entity.SessionDetails

interface ChatContextProvider {

    val appId: String?

    val platform: String?

    val topic: String?

    val userId: String?

    val additionalParameters: Map<String, String>

    val sessionDetails: SessionDetails
}
