package ru.brirolor.chat.presentation.chat

import kotlin.jvm.internal.FunctionReferenceImpl

class ConnectionOpenedShowMessage(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ChatView::class.java, "showMessage", "showMessage(I)V", 0),
    Function1<Int, Unit> {

    /**
     * The receiver must be a ChatView; p0 goes to showMessage unchanged.
     */
    override fun invoke(p0: Int) {
        (receiver as ChatView).showMessage(p0)
    }
}
