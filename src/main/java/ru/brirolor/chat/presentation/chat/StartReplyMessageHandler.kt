/*
 * Puts the presenter into modify mode for a reply. It saves the current message as the origin,
 * shows the author and text in the modify bar without changing the input, and snaps the chat to
 * the bottom.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo

internal class StartReplyMessageHandler(private val chatPresenter: ChatPresenter) : (ChatMessageInfo) -> Unit {

    override fun invoke(message: ChatMessageInfo) {
        chatPresenter.modifyMode = ChatMessageModifyMode.EditActionMessage
        chatPresenter.modifyMessageId = message.id
        chatPresenter.modifyMessageOrigin = chatPresenter.message
        chatPresenter.viewState.setModifyActionData(message.user, message.text)
        chatPresenter.viewState.setModifyActionAvailable(true)
        chatPresenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
    }

}
