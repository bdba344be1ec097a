/*
 * Snake_case error body with a status, partial factor token, required factors and ban info. The
 * token and factors are private, so outside code can read only the status and ban info.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal data class ApiOpenIdError(

    @SerializedName("error_status")
    val errorStatus: ApiOpenIdErrorStatus? = null,

    @SerializedName("partial_factor_token")
    private val partialFactorToken: String? = null,

    @SerializedName("required_factors")
    private val requiredFactors: List<Any>? = null,

    @SerializedName("credential_guard_info")
    val credentialGuardInfo: ApiOpenIdCredentialGuardInfo? = null,
)
