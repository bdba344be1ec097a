/*
 * Maps server messages into users and messages, writes both with users first, and returns the
 * messages. mapChatMessages gets an empty list here, so no already known messages are supplied.
 */
package ru.brirolor.chat.repository

import java.util.concurrent.Callable

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.network.model.ApiChatMessage

internal class SyncUsersCallable(
    private val storage: ChatStorage,
    private val source: List<ApiChatMessage>
) : Callable<List<ChatMessage>> {

    override fun call(): List<ChatMessage> {
        val userId = storage.chatContextProvider.userId

        storage.chatMapper.mapChatUsers(source).let { users ->
            storage.chatDatabase.users.writeUsers(users)
        }

        storage.chatMapper.mapChatMessages(
            source,
            userId,
            emptyList()
        ).let { messages ->
            storage.chatDatabase.messages.writeMessages(messages)
            return messages
        }
    }
}
