/*
 * Declares two push server calls, each with an Authorization header supplied by the caller. One
 * registers a device token sent as the JSON body, and the other confirms delivery of the message
 * named in the path.
 */
package ru.brirolor.push.network

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PushApi {

    @POST("v1/tokens")
    fun registerToken(@Header("Authorization") authorization: String, @Body token: ApiPushToken): Completable

    @POST("v1/messages/{messageId}/delivered")
    fun approveDelivery(@Header("Authorization") authorization: String, @Path("messageId") messageId: String): Completable
}
