/*
 * Maps an issue id to a Single of that issue's delivered messages, subscribed on the IO scheduler;
 * StartedChatFunction applies it once per closed issue.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.repository.ChatRepository

class DeliveredIssueFunction(private val chatRepository: ChatRepository) :
    Function<String, Single<MutableList<ChatMessage>>> {
    override fun apply(issueId: String): Single<MutableList<ChatMessage>> =
        chatRepository.getDeliveredMessages(issueId).subscribeOnIo()
}
