/*
 * Decides, after cached messages are read, whether the network is needed. Fetched API messages
 * pass through SyncUsersFunction, which builds the ChatMessage list from chat storage before it is
 * emitted.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage

class RemoteMessagesFallbackFunction(private val chatRepository: ChatRepository, private val issueId: String) :
    Function<List<ChatMessage>, Single<List<ChatMessage>>> {
    override fun apply(chatMessages: List<ChatMessage>): Single<List<ChatMessage>> {
        // An empty local cache falls back to fetching the issue's messages over HTTP. Otherwise
        // the cached list is returned with no network call.
        return if (chatMessages.isEmpty()) {
            // Only the issueId fixed at construction is fetched, so one instance serves a single
            // issue.
            chatRepository.chatHttpApi.getMessages(issueId)
                .flatMap(SyncUsersFunction(chatRepository.chatStorage))
        } else {
            Single.just(chatMessages)
        }
    }
}
