/*
 * Runs a periodic resend pass over the current user's undelivered chat messages. On each
 * five-second tick it loads the undelivered list from ChatRepository and walks it one message at a
 * time. Some messages are skipped; each of the rest gets either a repository send call or an
 * emission on messageSubject. The Completable never completes on its own.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import ru.brirolor.chat.repository.ChatRepository

/**
 * Интерактор синхронизации сообщений чата с сервером.
 * Синхронизацией сообщений с сервером является попытка переотправки уже ранее отправленного сообщения
 * в случае ошибки при первой отправке
 */
class ChatSyncInteractor(
    private val chatRepository: ChatRepository,
    private val chatDateProvider: ChatDateProvider
) {

    companion object {
        private val MESSAGE_SYNC_PERIOD_UNIT = TimeUnit.NANOSECONDS
        /**
         * All limits are in nanoseconds, matching System.nanoTime and the message timestamps.
         */
        private val MESSAGE_SYNC_PERIOD_NANO = MESSAGE_SYNC_PERIOD_UNIT.convert(5, TimeUnit.SECONDS)
        private val MESSAGE_SYNC_THRESHOLD_NANO_MIN = MESSAGE_SYNC_PERIOD_UNIT.convert(5, TimeUnit.SECONDS)
        private val MESSAGE_SYNC_THRESHOLD_NANO_MAX = MESSAGE_SYNC_PERIOD_UNIT.convert(30, TimeUnit.SECONDS)
    }

    /**
     * Each read builds a new stream that runs only once subscribed, and the first tick comes five
     * seconds after subscription.
     */
    val messagesSyncTask: Completable
        get() = Observable.interval(MESSAGE_SYNC_PERIOD_NANO, MESSAGE_SYNC_PERIOD_UNIT)
            .flatMapCompletable {
                // Ids are read afresh on every tick, so a changed user or issue applies from the
                // next pass.
                val userId = chatRepository.userId
                val issueId = chatRepository.issueId

                chatRepository.getUndeliveredMessages(userId)
                    .flatMapObservable { Observable.fromIterable(it) }
                    .doOnNext { message ->

                        // Сообщения другого обращения и сообщения с файлами не переотправляем
                        if (message.issueId.isNotEmpty() && issueId != message.issueId) {
                            // A message with an empty issueId passes this filter.
                            return@doOnNext
                        }
                        if (message.messageFile != null) {
                            return@doOnNext
                        }

                        // For example, a message created three seconds ago waits for a later tick,
                        // while at ten seconds it reaches the attempt check. Because of abs, a
                        // timestamp ahead of now is judged by its distance.
                        val currentDate = System.nanoTime()

                        // Сообщение создано слишком недавно
                        if (abs(currentDate - message.creationTime) < MESSAGE_SYNC_THRESHOLD_NANO_MIN) {
                            return@doOnNext
                        }

                        // For example, if the last attempt was twelve seconds ago, this is under
                        // thirty, so a send call is made. At forty seconds the message goes to
                        // messageSubject instead.
                        if (abs(currentDate - message.deliverAttemptTime) < MESSAGE_SYNC_THRESHOLD_NANO_MAX) {
                            // Последняя попытка доставки была недавно — отправляем повторно
                            val messageEdit = message.messageEdit
                            val messageReply = message.messageReply
                            // An edit wins over a reply, and it is sent under its newMessageId
                            // rather than message.id.
                            if (messageEdit != null) {
                                chatRepository.sendEditedMessage(messageEdit.newMessageId,
                                        messageEdit.messageText,
                                        messageEdit.editedMessageId)
                            } else if (messageReply != null) {
                                chatRepository.sendRepliedMessage(message.id,
                                        messageReply.messageText,
                                        messageReply.messageId)
                            } else {
                                chatRepository.sendMessage(message.id, message.text)
                            }
                        } else {
                            chatRepository.messageSubject.onNext(message)
                        }
                    }
                    .ignoreElements()
            }
}
