/*
 * Defers sending an edited message: run passes the message id, text and edited id to the
 * repository's sendEditedMessage.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Action

class SendEditedMessageAction(
    private val interactor: ChatInteractor,
    private val messageId: String,
    private val messageText: String,
    private val editedMessageId: String
) : Action {

    override fun run() {
        interactor.chatRepository.sendEditedMessage(messageId, messageText, editedMessageId)
    }

}
