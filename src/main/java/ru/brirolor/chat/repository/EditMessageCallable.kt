/*
 * Writes an edit as a ChatMessage under editedMessageId and editedMessageDate with the new text;
 * newMessageId appears only inside the ChatMessageEdit.
 */
package ru.brirolor.chat.repository

import java.util.Date
import java.util.concurrent.Callable

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatMessageEdit

/**
 * Callable for edit message
 */
internal class EditMessageCallable(
    private val storage: ChatStorage,
    private val userId: String,
    private val issueId: String,
    private val newMessageId: String,
    private val editedMessageId: String,
    private val editedMessageDate: Date,
    private val messageText: String
) : Callable<Any> {

    override fun call(): Any {
        val edit = ChatMessageEdit(newMessageId, editedMessageId, messageText)

        // No file or reply is attached, and both nanoTime stamps are taken now, while the id and
        // date stay those of the original message.
        val editMessage = ChatMessage(
            editedMessageId,
            editedMessageDate,
            "",
            messageText,
            userId,
            issueId,
            true,
            false,
            null,
            edit,
            null,
            System.nanoTime(),
            System.nanoTime()
        )

        storage.chatDatabase.messages.writeMessage(editMessage)
        return editMessage
    }
}
