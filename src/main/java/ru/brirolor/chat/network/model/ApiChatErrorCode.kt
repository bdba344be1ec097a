/*
 * Maps the URN error strings in JSON to enum constants through SerializedName, so Gson reads and
 * writes the URN rather than the constant name; an unrecognised URN deserializes to null.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

internal enum class ApiChatErrorCode {

    @SerializedName("urn:livechat:badrequest")
    BAD_REQUEST,

    @SerializedName("urn:livechat:gatewayerror")
    GATEWAY_ERROR,

    @SerializedName("urn:livechat:invalidstate")
    INVALID_STATE,

    @SerializedName("urn:livechat:unauthenticated")
    UNAUTHENTICATED,

    @SerializedName("urn:livechat:throttled")
    THROTTLED,

    @SerializedName("urn:livechat:toomanyconnections")
    TOO_MANY_CONNECTIONS
}
