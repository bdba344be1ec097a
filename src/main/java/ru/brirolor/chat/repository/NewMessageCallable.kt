/*
 * Creates a plain text message dated now, with no file, edit or reply, writes it to the chat
 * database and returns it. ChatStorage.saveOutgoingMessage runs it on the calling thread and casts
 * the result to ChatMessage.
 */
package ru.brirolor.chat.repository

import java.util.Date
import java.util.concurrent.Callable

import ru.brirolor.chat.entity.ChatMessage

/**
 * Callable for create new message
 */
internal class NewMessageCallable(
    private val storage: ChatStorage,
    private val userId: String,
    private val issueId: String,
    private val messageId: String,
    private val messageText: String
) : Callable<Any> {

    override fun call(): Any {

        val newMessage = ChatMessage(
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
            null,
            System.nanoTime(),
            System.nanoTime()
        )

        storage.chatDatabase.messages.writeMessage(newMessage)
        return newMessage
    }
}
