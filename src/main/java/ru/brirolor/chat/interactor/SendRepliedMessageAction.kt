/*
 * Defers sending a reply: each run passes the message id, text and replied-to id to the
 * repository's sendRepliedMessage.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Action

class SendRepliedMessageAction(
    private val interactor: ChatInteractor,
    private val messageId: String,
    private val messageText: String,
    private val replyMessageId: String
) : Action {

    override fun run() {
        interactor.chatRepository.sendRepliedMessage(messageId, messageText, replyMessageId)
    }

}
