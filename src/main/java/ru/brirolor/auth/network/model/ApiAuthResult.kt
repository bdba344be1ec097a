/*
 * Sign-in or refresh response holding the session id, refresh token and multi-factor details, each
 * null when omitted.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal class ApiAuthResult {

    @SerializedName("Sid")
    val sid: String? = null

    @SerializedName("RefreshToken")
    val refreshToken: String? = null

    @SerializedName("MultiFactor")
    val multiFactor: ApiAuthMultiFactor? = null
}
