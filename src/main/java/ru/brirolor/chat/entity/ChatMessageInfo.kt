/*
 * Flattens a stored message into the immutable fields the chat screen shows. It drops the user id
 * and the timing fields of the stored entity and adds an isError flag. Its constants name
 * ApiChatMessageType groups.
 */
package ru.brirolor.chat.entity

import java.util.Date

/**
 * A message as the chat screen shows it (ChatTransformer builds it from a [ChatMessage]).
 */
data class ChatMessageInfo(
    val id: String,
    val date: Date,
    val user: String,
    val text: String,
    val issueId: String,
    val isError: Boolean,
    val isPersonal: Boolean,
    val isDelivered: Boolean,
    val messageFile: ChatMessageFile?,
    val messageEdit: ChatMessageEdit?,
    val messageReply: ChatMessageReply?
) {
    companion object {
        /** Message groups of ApiChatMessageType: displayable messages, issue closing, technician (dis)connection. */
        const val TYPE_INPUT = 2
        const val TYPE_ISSUE_CLOSE = 3
        const val TYPE_TECHNICIAN_CONNECTION = 4
    }
}
