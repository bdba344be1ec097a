/*
 * Loads the stored users and pairs them with the incoming message list, giving the (messages,
 * users) pair that ApiChatMessageMapFunction unpacks.
 */
package ru.brirolor.chat.repository

import io.reactivex.Single
import io.reactivex.functions.Function

internal class UsersMapFunction(
    private val storage: ChatStorage
) : Function<Any, Single<Any>> {

    override fun apply(
        messages: Any
    ) = storage.chatDatabase.users
        .getUsers()
        .map(
            PairingFunction(
                messages = messages as List<*>
            )
        )
}
