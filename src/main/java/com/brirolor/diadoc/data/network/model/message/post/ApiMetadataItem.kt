/*
 * Serializes one metadata pair whose key is fixed to "FileName" and whose value the caller
 * supplies. Equality, hashing and toString are written by hand over both fields.
 */
package com.brirolor.diadoc.data.network.model.message.post

import com.google.gson.annotations.SerializedName

class ApiMetadataItem(
    @SerializedName("Value")
    private val value: String
) {
    /**
     * Filler value for POST request.
     */
    @SerializedName("Key")
    private val key: String = "FileName"

    override fun toString(): String {
        return "ApiMetadataItem(key=$key, value=$value)"
    }

    /**
     * Two items are equal only when both key and value match; any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ApiMetadataItem) {
            if (key != other.key) return false
            if (value != other.value) return false
            return true
        }
        return false
    }

    /**
     * Folds the key and value hashes with the multiplier 31, so items that are equal also hash
     * equal.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
