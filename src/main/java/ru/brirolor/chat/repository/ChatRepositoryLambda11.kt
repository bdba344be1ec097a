package ru.brirolor.chat.repository

import io.reactivex.Flowable
import io.reactivex.functions.Function
import ru.brirolor.chat.network.model.ApiChatMessageObject

class ChatRepositoryLambda11(private val chatStorage: ChatStorage) : Function<ApiChatMessageObject, Flowable<*>> {
    override fun apply(source: ApiChatMessageObject): Flowable<*> {
        // Runs for each incoming message object. The database Single is turned into a Flowable so
        // it fits the flatMap over the event stream.
        return chatStorage.chatDatabase.messages.getMessages()
            .flatMap(ChatStorageLambda5(chatStorage))
            .map(ChatStorageLambda8(chatStorage, source))
            .doOnSuccess(ChatStorageLambda0(chatStorage))
            .toFlowable()
    }
}
