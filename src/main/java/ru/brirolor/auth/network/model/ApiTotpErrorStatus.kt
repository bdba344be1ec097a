/*
 * PascalCase TOTP error statuses: push already sent, user not subscribed, incorrect code and too
 * many attempts. Any other string is read as null.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal enum class ApiTotpErrorStatus {
    @SerializedName("PushAlreadySent")
    PushAlreadySent,

    @SerializedName("UserNotSubscribed")
    UserNotSubscribed,

    @SerializedName("IncorrectTotpCode")
    IncorrectTotpCode,

    @SerializedName("TooManyIncorrectAttempts")
    TooManyIncorrectAttempts,
}
