package ru.brirolor.chat.presentation.chat

import kotlin.jvm.internal.FunctionReferenceImpl

class ConnectionStateShowMessage(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ChatView::class.java, "showMessage", "showMessage(I)V", 0),
    Function1<Int, Unit> {

    /**
     * Behaves exactly like ConnectionOpenedShowMessage; the receiver must be a ChatView.
     */
    override fun invoke(p0: Int) {
        (receiver as ChatView).showMessage(p0)
    }
}
