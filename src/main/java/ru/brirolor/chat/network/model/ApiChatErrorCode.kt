package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

/**
 * The wire values are the URN strings. Renaming a constant keeps the JSON format, while editing a
 * string changes it.
 */
internal enum class ApiChatErrorCode {

    @SerializedName("urn:livechat:badrequest")
    BadRequest,

    @SerializedName("urn:livechat:gatewayerror")
    GatewayError,

    @SerializedName("urn:livechat:invalidstate")
    InvalidState,

    @SerializedName("urn:livechat:unauthenticated")
    Unauthenticated,

    @SerializedName("urn:livechat:throttled")
    Throttled,

    @SerializedName("urn:livechat:toomanyconnections")
    TooManyConnections
}
