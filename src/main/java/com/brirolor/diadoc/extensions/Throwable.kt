package com.brirolor.diadoc.extensions

import java.io.IOException
import retrofit2.HttpException

/**
 * The request did not reach the server or its answer was lost on the way (no network, timeout,
 * broken connection); an HTTP error answer is not one.
 */
fun Throwable?.isConnectionError(): Boolean = this is IOException

/** The server answered 404 Not Found. */
fun Throwable?.isHttpNotFound(): Boolean = this is HttpException && code() == 404

/** The server answered 403 Forbidden. */
fun Throwable?.isHttpForbidden(): Boolean = this is HttpException && code() == 403
