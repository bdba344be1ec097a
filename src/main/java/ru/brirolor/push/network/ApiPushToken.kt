package ru.brirolor.push.network

import com.google.gson.annotations.SerializedName

/**
 * Токен устройства: [service] "Fcm" для Google Play Services, иначе "Hms"
 */
class ApiPushToken(
    @SerializedName("Token") val token: String,
    @SerializedName("AppId") val appId: String?,
    @SerializedName("Service") val service: String
)
