/*
 * Base throwable for chat errors, created with or without a message.
 */
package ru.brirolor.chat

abstract class ChatException : Throwable {

    constructor() : super()

    constructor(message: String) : super(message, null)
}
