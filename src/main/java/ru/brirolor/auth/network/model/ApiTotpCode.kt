/*
 * Request body with a TOTP code, which Gson serializes under the key code.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal class ApiTotpCode(
    @SerializedName("code")
    private val code: String,
)
