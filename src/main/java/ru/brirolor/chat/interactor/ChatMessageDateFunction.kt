/*
 * Maps each ChatMessage to its date, for use as an RxJava Function.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Function
import java.util.Date
import ru.brirolor.chat.entity.ChatMessage

class ChatMessageDateFunction : Function<ChatMessage, Date> {
    override fun apply(t: ChatMessage): Date = t.date
}
