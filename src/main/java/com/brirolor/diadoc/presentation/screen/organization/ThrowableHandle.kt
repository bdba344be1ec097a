/*
 * Sorts a failed organisation-list load into one of three callbacks by exception type and HTTP
 * status, and passes a string resource id to the two message handlers.
 */
package com.brirolor.diadoc.presentation.screen.organization

import com.brirolor.diadoc2.R
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Routes a failed load by kind: a 401 to [unauthorizedHandler], a timeout to [timeoutHandler], and
 * an unreachable or failing server (no connection, 5xx) to [unavailableHandler], each with the id
 * of its message. Any other error is left unhandled.
 */
fun Throwable.handle(
    unauthorizedHandler: () -> Unit,
    timeoutHandler: (Int) -> Unit,
    unavailableHandler: (Int) -> Unit
) {
    // Branches are tried in order, so a SocketTimeoutException, which is also an IOException,
    // reaches only the timeout handler. A 403 or 404 matches no branch, and no callback runs.
    when {
        this is HttpException && code() == 401 -> unauthorizedHandler()
        this is SocketTimeoutException -> timeoutHandler(R.string.organization_list_error_timeout)
        this is IOException || (this is HttpException && code() >= 500) ->
            unavailableHandler(R.string.organization_list_error_unavailable)
    }
}
