package ru.brirolor.chat.presentation.chat

class ConnectionOpenedShowMessage(private val receiver: Any?) : Function1<Int, Unit> {

    /**
     * The receiver must be a ChatView; resId goes to showMessage unchanged.
     */
    override fun invoke(resId: Int) {
        (receiver as ChatView).showMessage(resId)
    }
}
