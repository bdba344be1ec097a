/*
 * Selects the API's issue-close stream, in the selector shape that observeEvents takes.
 */
package ru.brirolor.chat.repository

import io.reactivex.Flowable
import ru.brirolor.chat.network.ChatApi

internal object ObserveIssueCloseFunction : (ChatApi) -> Flowable<*> {
    override fun invoke(api: ChatApi): Flowable<*> = api.observeIssueClose()
}
