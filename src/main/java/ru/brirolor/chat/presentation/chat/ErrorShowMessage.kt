package ru.brirolor.chat.presentation.chat

import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorShowMessage(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ChatView::class.java, "showMessage", "showMessage(I)V", 0),
    Function1<Int, Unit> {

    /**
     * The receiver must be a ChatView, or every call throws on the cast.
     */
    override fun invoke(p0: Int) {
        (receiver as ChatView).showMessage(p0)
    }
}
