/*
 * Helpers for inspecting Retrofit HTTP failures and for fetching the global router from a
 * Toothpick scope.
 */
package ru.brirolor.auth.extensions

import com.brirolor.diadoc.navigation.GlobalRouter

import java.net.HttpURLConnection

import retrofit2.HttpException

import toothpick.Scope

fun Throwable.getHttpExceptionMessage(): String {
    var body = ""
    if (this is HttpException) {
        try {
            // Reads a copy of the error body so the original stays readable. A non-HTTP throwable,
            // a missing body or any read failure yields an empty string.
            body = response()?.errorBody()?.copy()?.string() ?: ""
        } catch (ignore: Exception) {
        }
    }
    return body
}

internal fun Throwable.isHttpExceptionCode(code: Int) =
    this is HttpException && this.code() == code

/**
 * Example: an HttpException with code 403 gives true, and any other code or throwable type gives
 * false.
 */
internal fun Throwable.isHttpForbidden(): Boolean =
    this.isHttpExceptionCode(HttpURLConnection.HTTP_FORBIDDEN) // 403

internal fun Scope.getGlobalRouter(): GlobalRouter = getInstance(GlobalRouter::class.java)

/**
 * The JvmName gives the getter a distinct JVM name, which avoids a signature clash with the
 * getGlobalRouter function.
 */
@get:JvmName("globalRouterOf")
internal val Scope.globalRouter: GlobalRouter get() = getGlobalRouter()
