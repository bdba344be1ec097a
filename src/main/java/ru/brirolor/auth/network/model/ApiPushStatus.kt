/*
 * Push confirmation states: awaiting, refused or confirmed. Any unlisted status string is read as
 * null.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal enum class ApiPushStatus {
    @SerializedName("AwaitingConfirmation")
    AwaitingConfirmation,

    @SerializedName("Refused")
    Refused,

    @SerializedName("Confirmed")
    Confirmed,
}
