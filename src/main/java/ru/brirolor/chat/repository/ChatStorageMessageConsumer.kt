/*
 * Writes each incoming message to the database and records its issueId as lastIssueId first, so
 * the id changes even if the write throws.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Consumer

import ru.brirolor.chat.entity.ChatMessage

internal class ChatStorageMessageConsumer(
    private val storage: ChatStorage
) : Consumer<Any> {

    override fun accept(data: Any) {
        (data as ChatMessage).let { message ->
            storage.lastIssueId = message.issueId
            storage.chatDatabase.messages.writeMessage(message)
        }
    }
}
