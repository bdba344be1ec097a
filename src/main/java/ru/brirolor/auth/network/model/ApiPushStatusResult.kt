/*
 * Push status result with the status and a TOTP code, both nullable. The echoed push id is
 * private.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal class ApiPushStatusResult {

    @SerializedName("PushId")
    private val pushId: String? = null

    @SerializedName("Status")
    val status: ApiPushStatus? = null

    @SerializedName("TotpCode")
    val totpCode: String? = null
}
