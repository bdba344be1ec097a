/*
 * Builds the opening chat history from a ChatStarted by loading each closed issue's delivered
 * messages, collecting them, then appending the started chat's messages.
 */
package ru.brirolor.chat.interactor

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.ChatStarted

class StartedChatFunction(private val chatInteractor: ChatInteractor) : Function<ChatStarted, Flowable<List<ChatMessage>>> {

    override fun apply(started: ChatStarted): Flowable<List<ChatMessage>> =
        startedChat(chatInteractor, started)

    /**
     * concatMapSingle loads one issue at a time and keeps the order of closedIssues; with no
     * closed issues the result is just started.messages.
     */
    private fun startedChat(interactor: ChatInteractor, started: ChatStarted): Flowable<List<ChatMessage>> =
        Observable.fromIterable(started.closedIssues)
            .concatMapSingle(DeliveredIssueFunction(interactor.chatRepository))
            .toList()
            .map(FlattenStartedFunction(started))
            .toFlowable()
}
