/*
 * Reads all stored messages, expands them with users through UsersMapFunction, and combines them
 * with the incoming object into one ChatMessage. That message then goes to
 * ChatStorageMessageConsumer. A failure at any step skips the consumer and errors the Flowable.
 */
package ru.brirolor.chat.repository

import io.reactivex.Flowable
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.network.model.ApiChatMessageObject

internal class StoreNewMessageFunction(private val chatStorage: ChatStorage) : Function<ApiChatMessageObject, Flowable<ChatMessage>> {
    override fun apply(source: ApiChatMessageObject): Flowable<ChatMessage> {
        // Runs for each incoming message object. The database Single is turned into a Flowable so
        // it fits the flatMap over the event stream.
        return chatStorage.chatDatabase.messages.getMessages()
            .flatMap(UsersMapFunction(chatStorage))
            .map(ApiChatMessageMapFunction(chatStorage, source))
            .doOnSuccess(ChatStorageMessageConsumer(chatStorage))
            .toFlowable()
    }
}
