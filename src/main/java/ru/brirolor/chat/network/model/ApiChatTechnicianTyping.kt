package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * Событие - техподдержка начала или завершила печатать сообщение
 *
 * @property isTyping true - начала печатать, false - завершила
 */
data class ApiChatTechnicianTyping(
    @SerializedName("isTyping")
    val isTyping: Boolean
)
