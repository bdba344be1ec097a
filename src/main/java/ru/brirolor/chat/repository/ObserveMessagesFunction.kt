/*
 * Selects the API's message stream, in the selector shape that observeEvents takes.
 */
package ru.brirolor.chat.repository

import io.reactivex.Flowable
import ru.brirolor.chat.network.ChatApi

internal object ObserveMessagesFunction : (ChatApi) -> Flowable<*> {
    override fun invoke(api: ChatApi): Flowable<*> = api.observeMessages()
}
