/*
 * Converts a list of API messages into ChatMessage values through SyncUsersCallable on chat
 * storage. RemoteMessagesFallbackFunction uses it after an HTTP fetch, and every subscription runs
 * the callable again.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.network.model.ApiChatMessage

internal class SyncUsersFunction(private val chatStorage: ChatStorage) : Function<List<ApiChatMessage>, Single<List<ChatMessage>>> {
    override fun apply(list: List<ApiChatMessage>): Single<List<ChatMessage>> {
        // fromCallable defers the storage work until subscription and turns a thrown exception
        // into an error signal.
        return Single.fromCallable(SyncUsersCallable(chatStorage, list))
    }

}
