/*
 * Appends a user's undelivered messages to a given history, after first calling the repository's
 * clearUndelivered for that user. ChatInteractor.getMessages flatMaps the started-chat history
 * into apply, so the result emits one combined list, or fails if either repository call fails.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Flowable
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.extensions.subscribeOnIo

class ClearUndeliveredFunction(
    private val chatInteractor: ChatInteractor
) : Function<List<ChatMessage>, Flowable<List<ChatMessage>>> {

    override fun apply(messages: List<ChatMessage>): Flowable<List<ChatMessage>> =
        clearUndelivered(chatInteractor, messages)

    private fun clearUndelivered(
        interactor: ChatInteractor,
        messages: List<ChatMessage>
    ): Flowable<List<ChatMessage>> =
        with(interactor) {
            val userId = chatRepository.userId
            val undeliveredMessagesCompletable = chatRepository.clearUndelivered(userId).subscribeOnIo()
            // This Single is subscribed only once the clear completes, because it sits inside
            // andThen; PrependMessagesFunction keeps the history first, so history [a, b] and
            // undelivered [c] give [a, b, c].
            val undeliveredMessagesSingle = chatRepository.getUndeliveredMessages(userId)
            // Clearing finishes before the undelivered messages are appended
            undeliveredMessagesCompletable
                .andThen(undeliveredMessagesSingle.map(PrependMessagesFunction(messages)))
                .toFlowable()
        }
}
