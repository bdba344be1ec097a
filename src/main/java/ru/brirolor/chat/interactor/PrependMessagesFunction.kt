/*
 * Puts the stored messages before each incoming list, so stored [a] and incoming [b, c] give [a,
 * b, c].
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage

class PrependMessagesFunction(
    private val messages: List<ChatMessage>
) : Function<List<ChatMessage>, List<ChatMessage>> {

    override fun apply(list: List<ChatMessage>): List<ChatMessage> =
        messages + list

}
