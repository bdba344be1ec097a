/*
 * Maps one server message from the captured ApiChatMessageObject into a ChatMessage, taking as
 * input a (messages, users) pair in the order PairingFunction builds it.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

import kotlin.Pair

import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatUser
import ru.brirolor.chat.network.model.ApiChatMessageObject

internal class ApiChatMessageMapFunction(
    private val storage: ChatStorage,
    private val source: ApiChatMessageObject
) : Function<Any, ChatMessage> {

    override fun apply(pair: Any) =
        (pair as Pair<*, *>).let {
            val messageList = pair.first as List<ChatMessage>
            val userList = pair.second as List<ChatUser>
            val userId = storage.chatContextProvider.userId
            // Both lists become id-keyed maps for the mapper, and a repeated id keeps its last
            // entry; a null source.message throws here.
            storage.chatMapper.mapChatMessage(
                source.message!!,
                userId,
                userList.associateBy(ChatUser::id),
                messageList.associateBy(ChatMessage::id)
            )
        }
}
