/*
 * Maps a stored ChatMessage to a ChatMessageInfo, deriving an error flag and a display name.
 */
package ru.brirolor.chat.interactor

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageInfo

class ChatTransformer(private val chatDateProvider: ChatDateProvider) {
    companion object {
        private val DELIVER_ERROR_THRESHOLD =
            TimeUnit.NANOSECONDS.convert(30, TimeUnit.SECONDS)
    }

    fun transform(message: ChatMessage, currentTimeNanos: Long): ChatMessageInfo {
        // A delivered message never shows an error. An undelivered one does once its last attempt
        // is at least thirty seconds from currentTimeNanos: 31 seconds flags it, 10 seconds does
        // not.
        val hasError = if (message.isDelivered)
            false
        else
            abs(currentTimeNanos - message.deliverAttemptTime) >= DELIVER_ERROR_THRESHOLD
        // A personal message gets an empty name, and any other message falls back to a fixed label
        // when user is empty.
        return ChatMessageInfo(
            id = message.id,
            date = message.date,
            user = if (message.isPersonal) "" else message.user.ifEmpty { "Консультант" },
            text = message.text,
            issueId = message.issueId,
            isError = hasError,
            isPersonal = message.isPersonal,
            isDelivered = message.isDelivered,
            messageFile = message.messageFile,
            messageEdit = message.messageEdit,
            messageReply = message.messageReply
        )
    }
}
