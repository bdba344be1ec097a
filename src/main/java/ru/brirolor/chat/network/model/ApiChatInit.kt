/*
 * Two shapes of chat initialization payload under one sealed parent. Default identifies the
 * session by sid and OpenId by an access token. Both carry an optional platform, topic name and
 * string map of extra parameters.
 */
package ru.brirolor.chat.network.model

import com.google.gson.annotations.SerializedName

internal sealed class ApiChatInit {

    class Default(
        @SerializedName("sid")
        private val sid: String,

        @SerializedName("platform")
        private val platform: String?,

        @SerializedName("topicName")
        private val topicName: String?,

        @SerializedName("additionalParameters")
        private val additionalParameters: Map<String, String>?,
    ) : ApiChatInit()

    /**
     * Nullable fields may stay null; with default Gson settings, null fields are left out of the
     * serialized JSON.
     */
    class OpenId(
        @SerializedName("accessToken")
        private val accessToken: String,

        @SerializedName("platform")
        private val platform: String?,

        @SerializedName("topicName")
        private val topicName: String?,

        @SerializedName("additionalParameters")
        private val additionalParameters: Map<String, String>?,
    ) : ApiChatInit()
}
