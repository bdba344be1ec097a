/*
 * Deletes the message with the given id from the chat database and returns Unit so the Callable
 * yields a value.
 */
package ru.brirolor.chat.repository

import java.util.concurrent.Callable

/**
 * Callable for delete message
 */
internal class DeleteMessageCallable(
    private val storage: ChatStorage,
    private val messageId: String
) : Callable<Any> {

    override fun call(): Any {
        storage.chatDatabase.messages.deleteMessage(messageId)
        return Unit
    }
}
