package com.brirolor.diadoc.extensions

import java.io.IOException

/**
 * The request did not reach the server or its answer was lost on the way (no network, timeout,
 * broken connection); an HTTP error answer is not one.
 */
fun Throwable?.isConnectionError(): Boolean = this is IOException
