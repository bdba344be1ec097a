/*
 * Maps the snake_case error_status strings to constants for bad credentials, too many attempts, a
 * needed second factor, push problems, a missing subscription and a wrong code. Any string not
 * listed here is read as null, so callers must handle a null status.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal enum class ApiOpenIdErrorStatus {
    @SerializedName("user_not_found")
    UserNotFound,

    @SerializedName("bad_password")
    BadPassword,

    @SerializedName("incorrect_user_or_pass")
    IncorrectUserOrPass,

    @SerializedName("too_many_incorrect_attempts")
    TooManyIncorrectAttempts,

    @SerializedName("need_second_factor")
    NeedSecondFactor,

    @SerializedName("push_not_found")
    PushNotFound,

    @SerializedName("push_already_sent")
    PushAlreadySent,

    @SerializedName("user_not_subscribed")
    UserNotSubscribed,

    @SerializedName("wrong_code")
    WrongCode,
}
