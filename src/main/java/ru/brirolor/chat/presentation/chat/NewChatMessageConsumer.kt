/*
 * Consumes each message info from the chat stream and converts it through the presenter into a
 * list entity. It then picks one of three view updates: mark an error, replace an edited item, or
 * append the message, scroll and highlight.
 */
package ru.brirolor.chat.presentation.chat

import io.reactivex.functions.Consumer

import ru.brirolor.chat.entity.ChatMessageInfo

/** Shows an incoming chat message: marks errors, applies edits or appends it. */
class NewChatMessageConsumer(val presenter: ChatPresenter) : Consumer<Any> {

    override fun accept(value: Any) {
        val info = value as ChatMessageInfo
        // Only Text entities can be errors or edits, so every other entity kind takes the append
        // path.
        val message = presenter.createChatMessageItem(info)
        // The error flag takes precedence, so such a message is only marked and is never added or
        // edited.
        if (message is ChatEntityModel.Text && message.isError) {
            presenter.viewState.markChatMessageError(message.id)
        } else {
            if (message is ChatEntityModel.Text && message.isEdited) {
                presenter.viewState.editChatMessage(message)
                // Edited messages replace their existing item and skip the scroll and highlight
                // below.
                return
            }
            presenter.viewState.addChatMessage(message)
            presenter.viewState.scrollChatBottom(ChatScrollStrategy.BottomAnimatedSnap)
            presenter.viewState.setChatScrollerHighlighted(true)
        }
    }
}
