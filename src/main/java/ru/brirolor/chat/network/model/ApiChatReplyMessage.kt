/*
 * Holds a reply: the text, an id for the new message and replyingToMessageId for the message being
 * answered, serialized by Gson under those keys. The private fields are read only by Gson and by
 * the value methods below, which all cover the three fields.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

@Suppress("ChangeToOperator")
internal class ApiChatReplyMessage(
    @SerializedName("content")
    private val content: String,

    @SerializedName("newMessageId")
    private val newMessageId: String,

    @SerializedName("replyingToMessageId")
    private val replyingToMessageId: String,
) {
    /**
     * Example: with string hashes a, b and c, the result is 31 * (31 * a + b) + c, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + newMessageId.hashCode()
        result = 31 * result + replyingToMessageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiChatReplyMessage(" +
            "content=$content, " +
            "newMessageId=$newMessageId, " +
            "replyingToMessageId=$replyingToMessageId" +
            ")"
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiChatReplyMessage) return false

        if (content != other.content) return false
        if (newMessageId != other.newMessageId) return false
        if (replyingToMessageId != other.replyingToMessageId) return false

        return true
    }
}
