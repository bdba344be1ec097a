package ru.brirolor.chat.network

import com.tinder.scarlet.State
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

import io.reactivex.Flowable

import ru.brirolor.chat.network.model.ApiChatError
import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatStarted
import ru.brirolor.chat.network.model.ApiChatTechnicianTyping

internal interface ChatApi {

    // TODO: Synchronous returning boolean checking if event has been sent. Do we need to use websocket events here?
    @Send
    fun send(event: ApiChatEvent<*>): Boolean

    /**
     * Connection state: opened, message, closing, closed, failed.
     */
    @Receive
    fun observeWebSocketEvents(): Flowable<WebSocket.Event>

    /**
     * Scarlet's connection state. It turns Connected only after the opened event has been handed
     * out, and [send] is refused until then.
     */
    @Receive
    fun observeState(): Flowable<State>

    @Receive
    fun observeStarted(): Flowable<ApiChatEvent<ApiChatStarted>>

    @Receive
    fun observeTyping(): Flowable<ApiChatEvent<ApiChatTechnicianTyping>>

    @Receive
    fun observeMessages(): Flowable<ApiChatEvent<ApiChatMessageObject>>

    @Receive
    fun observeErrors(): Flowable<ApiChatEvent<ApiChatError>>

    /**
     * Same element type as observeMessages and observeTechnicianConnections.
     */
    @Receive
    fun observeIssueClose(): Flowable<ApiChatEvent<ApiChatMessageObject>>

    @Receive
    fun observeTechnicianConnections(): Flowable<ApiChatEvent<ApiChatMessageObject>>
}
