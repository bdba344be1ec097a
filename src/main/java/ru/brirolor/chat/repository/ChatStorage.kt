package ru.brirolor.chat.repository

import io.reactivex.Single
import java.util.Date
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.entity.ChatMessage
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

    /**
     * Stores a message the user is sending; it stays undelivered until the server echoes it.
     */
    fun saveOutgoingMessage(userId: String, issueId: String, messageId: String, text: String): ChatMessage =
        NewMessageCallable(this, userId, issueId, messageId, text).call() as ChatMessage

    /**
     * Stores an edit in place of the edited message, keeping that message's [editedMessageDate].
     */
    fun editMessage(
        userId: String,
        issueId: String,
        messageId: String,
        editedMessageId: String,
        editedMessageDate: Date,
        messageText: String
    ): Single<ChatMessage> =
        Single.fromCallable(
            EditMessageCallable(this, userId, issueId, messageId, editedMessageId, editedMessageDate, messageText)
        ).cast(ChatMessage::class.java)
}
