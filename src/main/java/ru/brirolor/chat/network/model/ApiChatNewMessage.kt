/*
 * Holds the text and a new message id for a plain message, serialized by Gson under content and
 * newMessageId. Equality, hashing and toString are written by hand over both fields and give the
 * same results a data class would.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

@Suppress("ChangeToOperator")
internal class ApiChatNewMessage(
    @SerializedName("content")
    private val content: String,

    @SerializedName("newMessageId")
    private val newMessageId: String,
) {
    override fun toString(): String {
        return "ApiChatNewMessage(" +
            "content=$content, " +
            "newMessageId=$newMessageId" +
            ")"
    }

    /**
     * Kotlin classes are final by default, so the is check only accepts ApiChatNewMessage
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiChatNewMessage) return false

        if (content != other.content) return false
        if (newMessageId != other.newMessageId) return false

        return true
    }

    /**
     * Folds the hashes as 31 * hash(content) + hash(newMessageId), over the same fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + newMessageId.hashCode()
        return result
    }
}
