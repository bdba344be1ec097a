/*
 * Shows the options menu for a tapped text message. It passes a different constant depending on
 * whether the message belongs to the current issue and whether it is in error, delivered or
 * personal.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo

class SelectTextMessageHandler(private val chatPresenter: ChatPresenter,
                               private val id: String,
                               private val anchor: Any?) : (ChatMessageInfo) -> Unit {

    override fun invoke(message: ChatMessageInfo) {
        // Messages from another issue get the same constant as undelivered ones.
        if (chatPresenter.chatCoordinator.issueId == message.issueId) {
            // The error state is checked first, so an error message never reaches the delivered or
            // personal checks.
            if (message.isError) {
                chatPresenter.viewState.showChatMessageOptions(id, 48, anchor)
            } else {
                if (message.isDelivered) {
                    if (message.isPersonal) {
                        chatPresenter.viewState.showChatMessageOptions(id, 13, anchor)
                    } else {
                        chatPresenter.viewState.showChatMessageOptions(id, 12, anchor)
                    }
                } else {
                    chatPresenter.viewState.showChatMessageOptions(id, 4, anchor)
                }
            }
        } else {
            chatPresenter.viewState.showChatMessageOptions(id, 4, anchor)
        }
    }

}
