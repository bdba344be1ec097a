/*
 * Defers sending a message: each run passes the stored id and text to chatRepository.sendMessage.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Action

class SendMessageAction(
    private val interactor: ChatInteractor,
    private val messageId: String,
    private val messageText: String
) : Action {

    override fun run() {
        interactor.chatRepository.sendMessage(messageId, messageText)
    }

}
