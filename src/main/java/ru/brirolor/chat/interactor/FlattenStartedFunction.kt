/*
 * Joins the per-issue lists in order, then appends the started chat's own messages, so [[a], [b,
 * c]] plus [d] gives [a, b, c, d].
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatStarted

class FlattenStartedFunction(private val started: ChatStarted) : Function<List<List<ChatMessage>>, List<ChatMessage>> {

    override fun apply(list: List<List<ChatMessage>>): List<ChatMessage> =
        list.flatten() + started.messages

}
