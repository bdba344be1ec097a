package ru.brirolor.chat.interactor

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatStarted
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.repository.ChatRepository
import ru.brirolor.chat.repository.CopyMessageTimeFunction

/**
 * Properties stay public because the Action and Function classes in this package read
 * chatRepository directly.
 */
class ChatInteractor(
    val chatRepository: ChatRepository,
    val chatDateProvider: ChatDateProvider,
    val chatContextProvider: ChatContextProvider
) {

    fun deleteMessage(messageId: String): Completable =
        chatRepository.deleteMessage(messageId).subscribeOnIo()

    fun sendMessageToServer(messageId: String, text: String) =
        SendMessageAction(this, messageId, text).run()

    /**
     * The history shown when the chat starts: the closed issues' messages, the current issue's,
     * then the user's undelivered messages.
     */
    fun getMessages(started: ChatStarted): Flowable<List<ChatMessage>> =
        StartedChatFunction(this).apply(started)
            .flatMap(ClearUndeliveredFunction(this))

    /**
     * Gives an undelivered message a new delivery window, in which the sync task sends it again.
     */
    fun resendMessage(messageId: String): Completable =
        chatRepository.getMessage(messageId)
            .map(CopyMessageTimeFunction(chatRepository.chatStorage))
            .ignoreElement()
            .subscribeOnIo()
}
