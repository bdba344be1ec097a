/*
 * Maps any WebSocket event to ChatConnection.Opened. Being an object, one stateless instance
 * serves every stream that uses it.
 */
package ru.brirolor.chat.repository

import com.tinder.scarlet.WebSocket
import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatConnection

object ConnectionOpenedFunction : Function<WebSocket.Event, ChatConnection> {
    override fun apply(event: WebSocket.Event): ChatConnection {
        // Every socket event, of whatever kind, is reported as an opened connection.
        return ChatConnection.Opened
    }
}
