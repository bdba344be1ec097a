/*
 * Lists event kinds by their kebab-case wire names. Gson matches the type field of ApiChatEvent
 * against these SerializedName values, and any name not listed here comes back as null.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

internal enum class ApiChatEventType {

    @SerializedName("initialize-chat")
    InitializeChat,

    @SerializedName("service-error")
    ServiceError,

    @SerializedName("chat-started")
    ChatStarted,

    @SerializedName("send-message")
    SendMessage,

    @SerializedName("edit-message")
    EditMessage,

    @SerializedName("new-message")
    NewMessage,

    @SerializedName("reply-to-message")
    ReplyToMessage,

    @SerializedName("technician-typing")
    TechnicianTyping
}
