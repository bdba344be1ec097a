/*
 * Holds the push id returned by sendPush, or null if it is absent.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

internal class ApiPushId {

    @SerializedName("PushId")
    val pushId: String? = null
}
