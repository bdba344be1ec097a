/*
 * Immutable value holder for a message's id, user and text.
 */
package ru.brirolor.chat.entity

data class ChatMessageReply(
    val messageId: String,
    val messageUser: String,
    val messageText: String
)
