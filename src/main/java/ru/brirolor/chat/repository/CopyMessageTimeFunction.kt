package ru.brirolor.chat.repository

import io.reactivex.functions.Function

import ru.brirolor.chat.entity.ChatMessage

internal class CopyMessageTimeFunction(
    private val storage: ChatStorage
) : Function<Any, Any> {

    /**
     * Only deliverAttemptTime is refreshed, so the sync task sends the message again and it is no
     * longer shown as failed; the copy is written and then returned.
     */
    override fun apply(messageData: Any) =
        (messageData as ChatMessage).copy(
            deliverAttemptTime = System.nanoTime()
        ).also {
            storage.chatDatabase.messages.writeMessage(message = it)
        }
}
