/*
 * Forwards each edited chat message into the PublishProcessor given at construction. Its current
 * subscribers receive it as an ordinary message emission.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import ru.brirolor.chat.entity.ChatMessage

class PublishEditedMessageConsumer(private val messageSubject: PublishProcessor<ChatMessage>) : Consumer<ChatMessage> {
    /**
     * Re-emits to the hot message processor; subscribers that arrive later miss it.
     */
    override fun accept(message: ChatMessage) {
        messageSubject.onNext(message)
    }
}
