/*
 * Callback that casts its receiver to ChatView and shows the given string resource.
 */
package ru.brirolor.chat.presentation.chat

class ErrorShowMessage(private val receiver: Any?) : Function1<Int, Unit> {

    override fun invoke(resId: Int) {
        (receiver as ChatView).showMessage(resId)
    }
}
