/*
 * Error payload with a nullable ApiChatErrorCode and description; missing keys leave either null.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

@Suppress("ChangeToOperator")
internal data class ApiChatError(
    @SerializedName("code")
    val code: ApiChatErrorCode?,

    @SerializedName("description")
    val description: String?
) {
}
