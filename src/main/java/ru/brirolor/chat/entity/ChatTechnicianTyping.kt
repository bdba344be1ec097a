/*
 * Plain class, not a data class, so instances compare by identity.
 */
package ru.brirolor.chat.entity

class ChatTechnicianTyping(
    val name: String,
    val isTyping: Boolean
)
