/*
 * Declares Retrofit HTTP calls for an issue's message history and for uploading and downloading
 * message files.
 */
package ru.brirolor.chat.network

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import ru.brirolor.chat.network.model.ApiChatMessage

internal interface ChatHttpApi {
    @GET("v1/issues/{issueId}/messages")
    fun getMessages(@Path("issueId") issueId: String
    ): Single<List<ApiChatMessage>>

    /**
     * The file goes as a multipart part, with the issue and new message ids as query parameters.
     */
    @Multipart
    @POST("v1/files")
    fun sendFile(
        @Query("issueId") issueId: String,
        @Query("newMessageId") newMessageId: String,
        @Part file: MultipartBody.Part,
    ): Completable

    /**
     * The argument is sent as the messageId query parameter.
     */
    @GET("v1/files")
    fun getFile(@Query("messageId") newMessageId: String): Single<ResponseBody>
}
