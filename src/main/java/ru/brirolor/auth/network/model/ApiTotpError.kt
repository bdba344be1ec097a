/*
 * PascalCase TOTP error body with a status and optional credential ban info, each null when
 * absent.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal class ApiTotpError {

    @SerializedName("ErrorStatus")
    val errorStatus: ApiTotpErrorStatus? = null

    @SerializedName("CredentialGuardInfo")
    val credentialGuardInfo: ApiCredentialGuardInfo? = null
}
