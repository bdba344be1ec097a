/*
 * Turns one ApiChatStarted event into a Flowable of ChatStarted built from the stored messages
 * that have files. If the database read fails, the error passes downstream and the doOnSuccess
 * consumer never runs.
 */
package ru.brirolor.chat.repository

import io.reactivex.Flowable
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatStarted
import ru.brirolor.chat.network.model.ApiChatStarted

internal class StoreChatStartedFunction(private val chatStorage: ChatStorage) : Function<ApiChatStarted, Flowable<ChatStarted>> {
    override fun apply(source: ApiChatStarted): Flowable<ChatStarted> {
        // Reads only messages with files, maps them against the started event, and hands the
        // result to ChatStorageStartedConsumer on success.
        return chatStorage.chatDatabase.messages.getMessagesWithFiles()
            .map(ApiChatStartedFunction(chatStorage, source))
            .doOnSuccess(ChatStorageStartedConsumer(chatStorage))
            .toFlowable()
    }
}
