/*
 * Passes token registration and delivery confirmation through to the network repository. When a
 * confirmation fails, the message id is handed to the undelivered-message repository before the
 * error reaches the subscriber.
 */
package ru.brirolor.push.interactor

import io.reactivex.Completable
import ru.brirolor.push.repository.PushMessageRepository
import ru.brirolor.push.repository.PushRepository

class PushInteractor(
    private val pushRepository: PushRepository,
    private val pushMessageRepository: PushMessageRepository
) {

    fun registerToken(token: String): Completable = pushRepository.registerToken(token)

    /**
     * A confirmation that fails is remembered as undelivered.
     */
    fun approveDelivery(messageId: String): Completable = pushRepository.approveDelivery(messageId)
        .doOnError {
            // Holding the repository's lock keeps this write from interleaving with other code
            // that takes the same lock.
            synchronized(pushMessageRepository.lock) { pushMessageRepository.writeUndeliveredMessageInternal(messageId) }
        }
}
