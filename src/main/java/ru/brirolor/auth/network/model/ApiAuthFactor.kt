/*
 * Gson enum of sign-in factors; unknown JSON names are read as null.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal enum class ApiAuthFactor {
    @SerializedName("Phone")
    Phone,

    @SerializedName("Totp")
    Totp,
}
