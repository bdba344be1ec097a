package ru.brirolor.chat.repository

import io.reactivex.functions.Function

import ru.brirolor.chat.entity.ChatMessage

internal class CopyMessageTimeFunction(
    private val storage: ChatStorage
) : Function<Any, Any> {

    /**
     * Only createdAt is refreshed; the copy is written and then returned.
     */
    override fun apply(messageData: Any) =
        (messageData as ChatMessage).copy(
            createdAt = System.nanoTime()
        ).also {
            storage.chatDatabase.messages.writeMessage(message = it)
        }
}
