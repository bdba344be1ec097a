/*
 * Creates and stores a reply to the incoming message, whose user and text are copied into the new
 * message's ChatMessageReply along with replyMessageId.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

import java.util.Date

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageReply

/**
 * Function for reply message
 */
internal class ReplyMessageFunction(
    private val storage: ChatStorage,
    private val userId: String,
    private val issueId: String,
    private val messageId: String,
    private val messageText: String,
    private val replyMessageId: String
) : Function<Any, ChatMessage> {

    /**
     * replyMessageId comes from the constructor, not from recentMessage.id, so the two can differ;
     * the new message is dated now, gets fresh nanoTime stamps and is written before being
     * returned.
     */
    override fun apply(messageData: Any) =
        (messageData as ChatMessage).let { recentMessage ->

            ChatMessage(
                messageId,
                Date(),
                "",
                messageText,
                userId,
                issueId,
                true,
                false,
                null,
                null,
                ChatMessageReply(replyMessageId, recentMessage.user, recentMessage.text),
                System.nanoTime(),
                System.nanoTime()
            )
        }.also { newMessage ->
            storage.chatDatabase.messages.writeMessage(newMessage)
        }
}
