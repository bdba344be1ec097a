/*
 * Holds the three strings for editing a chat message: new text, an id for the resulting message
 * and the id of the message being edited. Gson reads and writes them under the annotated keys.
 * Because the fields are private, they are read only through reflection and the value methods
 * below, which all cover the three fields.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

@Suppress("ChangeToOperator")
internal class ApiChatEditMessage(
    @SerializedName("content")
    private val content: String,

    @SerializedName("newMessageId")
    private val newMessageId: String,

    @SerializedName("editedMessageId")
    private val editedMessageId: String,
) {
    /**
     * Combines the three hashes as 31 * (31 * hash(content) + hash(newMessageId)) +
     * hash(editedMessageId), wrapping on Int overflow, so objects that equals treats as equal hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + newMessageId.hashCode()
        result = 31 * result + editedMessageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiChatEditMessage(" +
            "content=$content, " +
            "newMessageId=$newMessageId, " +
            "editedMessageId=$editedMessageId" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiChatEditMessage) return false

        if (content != other.content) return false
        if (newMessageId != other.newMessageId) return false
        if (editedMessageId != other.editedMessageId) return false

        return true
    }
}
