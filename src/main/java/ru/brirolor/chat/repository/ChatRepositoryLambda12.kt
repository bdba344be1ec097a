package ru.brirolor.chat.repository

import io.reactivex.Flowable
import io.reactivex.functions.Function
import ru.brirolor.chat.network.model.ApiChatStarted

class ChatRepositoryLambda12(private val chatStorage: ChatStorage) : Function<ApiChatStarted, Flowable<*>> {
    override fun apply(source: ApiChatStarted): Flowable<*> {
        // Reads only messages with files, maps them against the started event, and hands the
        // result to ChatStorageLambda1 on success.
        return chatStorage.chatDatabase.messages.getMessagesWithFiles()
            .map(ChatStorageLambda9(chatStorage, source))
            .doOnSuccess(ChatStorageLambda1(chatStorage))
            .toFlowable()
    }
}
