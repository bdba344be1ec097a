/*
 * Models the websocket lifecycle as three singleton states plus a failure state that carries its
 * cause.
 */
package ru.brirolor.chat.entity

/**
 * State of the chat websocket.
 */
sealed class ChatConnection {
    object Opened : ChatConnection()
    object Closing : ChatConnection()
    object Closed : ChatConnection()
    class Failed(val throwable: Throwable) : ChatConnection()
}
