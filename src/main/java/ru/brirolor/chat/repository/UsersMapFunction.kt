package ru.brirolor.chat.repository

import io.reactivex.functions.Function

internal class UsersMapFunction(
    private val storage: ChatStorage
) : Function<Any, Any> {

    /**
     * Pairs the given messages with every emission of the stored users.
     */
    override fun apply(
        messages: Any
    ) = storage.chatDatabase.users
        .users
        .map(
            PairingFunction(
                messages = messages as List<*>
            )
        )
}
