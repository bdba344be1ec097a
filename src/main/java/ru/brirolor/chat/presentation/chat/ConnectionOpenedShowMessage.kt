package ru.brirolor.chat.presentation.chat

class ConnectionOpenedShowMessage(private val receiver: Any?) : Function1<Int, Unit> {

    /**
     * The receiver must be a ChatView; p0 goes to showMessage unchanged.
     */
    override fun invoke(p0: Int) {
        (receiver as ChatView).showMessage(p0)
    }
}
