/*
 * A chat error built from a service status code and a message.
 */
package ru.brirolor.chat

class ChatServiceException(code: Int, message: String) : ChatException(message)
