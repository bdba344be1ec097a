/*
 * One needed factor, given as its kind and an identity value, both null when absent or
 * unrecognised.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal class ApiAuthRequiredFactor {

    @SerializedName("Factor")
    val factor: ApiAuthFactor? = null

    @SerializedName("IdentityValue")
    val identityValue: String? = null
}
