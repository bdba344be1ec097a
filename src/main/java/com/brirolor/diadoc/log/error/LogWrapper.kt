/*
 * Classifies a throwable into a network or application group and a finer subgroup. For HTTP
 * failures it also collects the code and URL, and it decides whether the error counts as
 * important. of() returns all of this, with the caller's priority, tag and message, in one Data.
 */
package com.brirolor.diadoc.log.error

import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * Sorts logged errors into groups, so that trackers report alike errors together and leave out
 * the routine ones (no network, an expired session).
 */
class LogWrapper {

    enum class Group { NETWORK, APPLICATION }

    enum class Subgroup { TIMEOUT, CONNECTION, SSL, HTTP, UNKNOWN }

    class Data(
        val priority: Int?,
        val group: Group,
        val subgroup: Subgroup,
        val tag: String?,
        val message: String?,
        val data: Map<String, Any?>,
        val isImportant: Boolean,
        val cause: Throwable?
    )

    fun of(throwable: Throwable?, priority: Int?, tag: String?, message: String?): Data {
        /**
         * Order matters: SocketTimeoutException and SSLException are IOExceptions, so they are
         * tested before IOException; otherwise they would land in CONNECTION.
         */
        val subgroup = when (throwable) {
            is HttpException -> Subgroup.HTTP
            is SocketTimeoutException -> Subgroup.TIMEOUT
            is SSLException -> Subgroup.SSL
            is IOException -> Subgroup.CONNECTION
            else -> Subgroup.UNKNOWN
        }
        val group = if (subgroup == Subgroup.UNKNOWN) Group.APPLICATION else Group.NETWORK
        val data = mutableMapOf<String, Any?>()
        if (throwable is HttpException) {
            data["code"] = throwable.code()
            data["url"] = throwable.response()?.raw()?.request()?.url()
        }
        val isImportant = when (subgroup) {
            Subgroup.TIMEOUT, Subgroup.CONNECTION -> false
            // Among HTTP failures only a 401 is left unimportant; a 404 or 500 counts as
            // important.
            Subgroup.HTTP -> (throwable as HttpException).code() != 401
            else -> true
        }
        /**
         * The caller's message wins; without one the throwable's own message is used, and both may
         * be null.
         */
        return Data(priority, group, subgroup, tag, message ?: throwable?.message, data, isImportant, throwable)
    }
}
