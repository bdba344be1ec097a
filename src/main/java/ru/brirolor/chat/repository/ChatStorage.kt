package ru.brirolor.chat.repository

import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.entity.ChatUser
import ru.brirolor.chat.network.mapper.ChatMapper

internal class ChatStorage(
    val chatMapper: ChatMapper,
    val chatDatabase: ChatDatabase,
    val chatFileDatabase: ChatFileDatabase,
    val chatContextProvider: ChatContextProvider
) {
    /**
     * Set by the storage consumers on each event; null until the first one arrives.
     */
    var lastConnectedTechnician: ChatUser? = null
    var lastIssueId: String? = null
}
