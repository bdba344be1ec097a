/*
 * Stores an edit of a message once the edit's date is known; the user, issue, message and edited
 * ids and the new text are fixed at construction.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.functions.Function
import java.util.Date
import ru.brirolor.chat.extensions.subscribeOnIo

class EditMessageFunction(
    private val interactor: ChatInteractor,
    private val userId: String,
    private val issueId: String,
    private val messageId: String,
    private val editedMessageId: String,
    private val messageText: String
) : Function<Date, Completable> {
    /**
     * Completes after storage succeeds and the stored message has been pushed to messageSubject; a
     * storage error skips the push and fails the Completable.
     */
    override fun apply(editedMessageDate: Date): Completable {
        val chatRepository = interactor.chatRepository
        // Store the edited message, then publish it to the repository's message stream
        return chatRepository.chatStorage
            .editMessage(
                userId, issueId, messageId, editedMessageId, editedMessageDate, messageText
            )
            .doOnSuccess(chatRepository.messageSubject::onNext)
            .ignoreElement()
            .subscribeOnIo()
    }
}
