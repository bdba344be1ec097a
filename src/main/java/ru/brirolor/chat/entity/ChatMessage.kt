package ru.brirolor.chat.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A chat message as stored in the ChatMessage table (ChatDatabase_Impl holds the schema).
 * [creationTime] and [deliverAttemptTime] are System.nanoTime readings.
 */
@Entity
data class ChatMessage(
    @PrimaryKey val id: String,
    val date: Date,
    val user: String,
    val text: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "issue_id") val issueId: String,
    @ColumnInfo(name = "is_personal") val isPersonal: Boolean,
    @ColumnInfo(name = "is_delivered") val isDelivered: Boolean,
    @Embedded(prefix = "file_") val messageFile: ChatMessageFile?,
    @Embedded(prefix = "edit_") val messageEdit: ChatMessageEdit?,
    @Embedded(prefix = "reply_") val messageReply: ChatMessageReply?,
    @ColumnInfo(name = "creation_time") val creationTime: Long,
    @ColumnInfo(name = "deliver_attempt_time") val deliverAttemptTime: Long
)
