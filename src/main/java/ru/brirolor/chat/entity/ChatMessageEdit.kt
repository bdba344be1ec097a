package ru.brirolor.chat.entity

import androidx.room.ColumnInfo

/**
 * An edit: [newMessageId] is the id of the edit itself, [editedMessageId] the message it replaces.
 */
data class ChatMessageEdit(
    @ColumnInfo(name = "new_message_id") val newMessageId: String,
    @ColumnInfo(name = "edited_message_id") val editedMessageId: String,
    @ColumnInfo(name = "message_text") val messageText: String
)
