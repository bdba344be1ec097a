package ru.brirolor.chat.interactor

import io.reactivex.Completable
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.extensions.subscribeOnIo
import ru.brirolor.chat.repository.ChatRepository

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

}
