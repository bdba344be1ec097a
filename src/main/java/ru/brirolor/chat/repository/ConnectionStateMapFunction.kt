/*
 * Translates Scarlet WebSocket events into ChatConnection states for the chat connection stream.
 * The when is an expression with no else branch, so it must cover every event subtype, and a new
 * subtype would stop it compiling.
 */
package ru.brirolor.chat.repository

import com.tinder.scarlet.WebSocket
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatConnection

internal class ConnectionStateMapFunction(chatStorage: ChatStorage) : Function<WebSocket.Event, ChatConnection> {
    override fun apply(source: WebSocket.Event): ChatConnection {
        // A received message also maps to Opened, so any incoming traffic reports the connection
        // as open. Only a failure carries its throwable.
        return when (source) {
            is WebSocket.Event.OnMessageReceived -> ChatConnection.Opened
            is WebSocket.Event.OnConnectionOpened<*> -> ChatConnection.Opened
            is WebSocket.Event.OnConnectionClosing -> ChatConnection.Closing
            is WebSocket.Event.OnConnectionClosed -> ChatConnection.Closed
            is WebSocket.Event.OnConnectionFailed -> ChatConnection.Failed(source.throwable)
        }
    }
}
