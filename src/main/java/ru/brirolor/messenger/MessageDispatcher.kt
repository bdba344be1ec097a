/*
 * Without a receiver, messages pile up in messageBuffer. Setting receiver does not replay them, so
 * buffered messages stay until read from the list.
 */
package ru.brirolor.messenger

/**
 * Передаёт сообщения получателю; пока получателя нет, копит их в [messageBuffer]
 */
class MessageDispatcher {

    val messageBuffer: MutableList<Message> = mutableListOf()

    var receiver: MessageReceiver? = null

    fun dispatch(message: Message) {
        receiver?.onMessageReceived(message) ?: messageBuffer.add(message)
    }
}
