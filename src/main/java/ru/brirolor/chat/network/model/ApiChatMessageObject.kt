/*
 * Wraps a single message found under the JSON key message.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

internal class ApiChatMessageObject {

    /**
     * A val initialized to null, so it only gets a value when Gson writes the field by reflection.
     */
    @SerializedName("message")
    val message: ApiChatMessage? = null

    override fun toString(): String {
        return "ApiChatMessageObject(message=$message)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiChatMessageObject) return false

        if (message != other.message) return false

        return true
    }

    /**
     * Returns 0 when message is null, through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        return message.hashCode()
    }
}
