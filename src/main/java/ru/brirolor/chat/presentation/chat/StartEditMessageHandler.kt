/*
 * Puts the presenter into modify mode for the message. It saves the presenter's current message as
 * the origin, copies the message text into the input, shows the "Редактирование" bar and snaps the
 * chat to the bottom.
 */
package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo

internal class StartEditMessageHandler(private val chatPresenter:ChatPresenter) : (ChatMessageInfo) -> Unit {

    override fun invoke(message: ChatMessageInfo) {
        chatPresenter.modifyMode = ChatMessageModifyMode.AddActionMessage
        chatPresenter.modifyMessageId = message.id
        chatPresenter.modifyMessageOrigin = chatPresenter.message
        chatPresenter.viewState.setMessageText(message.text)
        chatPresenter.viewState.setModifyActionData("Редактирование", message.text)
        chatPresenter.viewState.setModifyActionAvailable(true)
        chatPresenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
    }

}
