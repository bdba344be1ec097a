/*
 * Declares the Retrofit endpoints for session lookup and refresh, password, phone and TOTP
 * sign-in, push confirmation and password restore, each returning an RxJava Single or Completable.
 * Sign-in calls return an ApiAuthResult, whose multi-factor part carries the partial factor token
 * that the TOTP call requires. Push confirmation takes two calls: sendPush returns a push id, and
 * getPushStatus looks that id up.
 */
package ru.brirolor.auth.network

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.brirolor.auth.network.model.ApiAuthResult
import ru.brirolor.auth.network.model.ApiPushId
import ru.brirolor.auth.network.model.ApiPushStatusResult
import ru.brirolor.auth.network.model.ApiSession
import ru.brirolor.auth.network.model.ApiTotpCode

internal interface AuthApi {

    /**
     * The caller passes the whole header value with its scheme, such as "auth.sid <token>" or
     * "Bearer <token>".
     */
    @GET("sessions/v5.16/sessions")
    fun getSession(@Header("Authorization") authKeyHeader: String): Single<ApiSession>

    @POST("sessions/v5.16/sessions/refresh")
    fun refreshSession(
        @Query("auth.sid") authSid: String,
        @Query("refresh-token") refreshToken: String,
    ): Single<ApiAuthResult>

    /**
     * The password is sent as the request body, not as a query parameter.
     */
    @POST("auth/v5.16/authenticate-by-pass")
    fun authorizeWithPass(@Query("login") login: String, @Body password: String): Single<ApiAuthResult>

    @POST("auth/v5.16/totp/push-messages")
    fun sendPush(@Query("userid") userId: String): Single<ApiPushId>

    @GET("auth/v5.16/totp/push-messages/{pushId}")
    fun getPushStatus(@Path("pushId") pushId: String): Single<ApiPushStatusResult>

    @POST("auth/v5.16/approve-phone")
    fun approvePhoneAuthorization(@Query("phone") phone: String, @Body code: String): Single<ApiAuthResult>

    @POST("auth/v5.16/authenticate-by-email")
    fun restorePassword(
        @Query("login") login: String,
        @Query("templateid") templateId: String,
        @Query("channelid") channelId: String,
    ): Completable

    /**
     * Completes without a body; the header carries the partial factor token from an earlier auth
     * result, and is left out (null) for a first-factor phone sign-in.
     */
    @POST("auth/v5.16/authenticate-by-phone")
    fun authorizeWithPhone(
        @Query("phone") phone: String,
        @Header("Partial-Factor-Token") partialFactorToken: String?,
    ): Completable

    /**
     * Unlike the phone call, the partial factor token here is non-null, so this call always needs
     * a token from an earlier result.
     */
    @POST("auth/v5.16/auth-by-totp")
    fun authorizeWithTotp(
        @Body body: ApiTotpCode,
        @Query("userid") userId: String,
        @Header("Partial-Factor-Token") partialFactorToken: String,
    ): Single<ApiAuthResult>
}
