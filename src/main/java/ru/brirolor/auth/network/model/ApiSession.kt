/*
 * Session info returned by getSession. Gson accepts each key in PascalCase or camelCase through
 * alternate names and writes the PascalCase form when serializing. Session id and email are
 * private, so outside code can read only the login, phone and user id.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal class ApiSession {

    @SerializedName(value = "SessionId", alternate = ["sessionId"])
    private val sessionId: String? = null

    @SerializedName(value = "Login", alternate = ["login"])
    val login: String? = null

    @SerializedName(value = "Email", alternate = ["email"])
    private val email: String? = null

    @SerializedName(value = "Phone", alternate = ["phone"])
    val phone: String? = null

    @SerializedName(value = "UserId", alternate = ["userId"])
    val userId: String? = null
}
