/*
 * Gson model of a multi-factor demand: a partial factor token, the factors still needed, and a
 * Required flag that is false when absent.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal class ApiAuthMultiFactor {

    @SerializedName("PartialFactorToken")
    val partialFactorToken: String? = null

    @SerializedName("RequiredFactors")
    val requiredFactors: List<ApiAuthRequiredFactor>? = null

    @SerializedName("Required")
    val required: Boolean = false
}
