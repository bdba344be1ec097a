/*
 * One chat message as Gson parses it; only id and creationDate have non-null Kotlin types, and the
 * date is read from the JSON key creationTime.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

import java.util.Date

@Suppress("ChangeToOperator")
internal data class ApiChatMessage(
    @SerializedName("id")
    val id: String,

    @SerializedName("issueId")
    val issueId: String?,

    @SerializedName("authorId")
    val authorId: String?,

    @SerializedName("content")
    val content: ApiChatMessageContent?,

    @SerializedName("creationTime")
    val creationDate: Date,

    @SerializedName("messageType")
    val messageType: ApiChatMessageType?
)
