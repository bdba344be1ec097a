package ru.brirolor.chat.repository

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage

class ChatRepositoryLambda9(private val chatStorage: ChatStorage) : Function<List<ChatMessage>, Single<List<ChatMessage>>> {
    override fun apply(list: List<ChatMessage>): Single<List<ChatMessage>> {
        // fromCallable defers the storage work until subscription and turns a thrown exception
        // into an error signal.
        return Single.fromCallable(ChatStorageLambda14(chatStorage, list))
    }

}
