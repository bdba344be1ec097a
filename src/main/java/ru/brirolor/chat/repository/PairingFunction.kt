/*
 * Pairs the captured message list with an incoming user list, messages first.
 */
package ru.brirolor.chat.repository

import io.reactivex.functions.Function

internal class PairingFunction(
    private val messages: List<*>
) : Function<Any, Any> {

    override fun apply(users: Any) =
        messages to (users as List<*>)
}
