/*
 * Gathers every field any message body may carry, such as text, file or photo details, a reply
 * target or edit data, all nullable so one class fits each message kind; originalFileName is read
 * into fileName.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

@Suppress("ChangeToOperator")
internal data class ApiChatMessageContent(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("photoLink")
    val photoLink: String?,

    @SerializedName("fileLink")
    val fileLink: String?,

    @SerializedName("fileSize")
    val fileSize: Long?,

    @SerializedName("originalFileName")
    val fileName: String?,

    @SerializedName("repliedToId")
    val repliedToId: String?,

    @SerializedName("content")
    val content: String?,

    @SerializedName("newContent")
    val newContent: String?,

    @SerializedName("editMessageId")
    val editMessageId: String?
)
