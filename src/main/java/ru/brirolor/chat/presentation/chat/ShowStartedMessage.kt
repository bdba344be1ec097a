/*
 * Forwards a string resource id to the ChatView's showMessage.
 */
package ru.brirolor.chat.presentation.chat

class ShowStartedMessage(chatView:ChatView) : (Int) -> Unit {
    private val receiver: ChatView = chatView

    override fun invoke(resId: Int) {
        receiver.showMessage(resId)
    }
}
