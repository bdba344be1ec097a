/*
 * Generic envelope that pairs a nullable event type with a payload of type T; equality, hashing
 * and toString all consider both.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

internal class ApiChatEvent<T>(
    @SerializedName("type")
    val type: ApiChatEventType?,

    @SerializedName("data")
    val data: T?,
) {
    override fun toString(): String {
        return "ApiChatEvent(type=$type, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiChatEvent<*>) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    /**
     * On the nullable fields this calls Kotlin's Any?.hashCode, which gives 0 for null, so an
     * event missing type or data still hashes without throwing.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }
}
