/*
 * Receives errors to log; AuthScope passes it to totpErrorFactory.
 */
package ru.brirolor.auth.config

interface AuthLogger {

    fun error(throwable: Throwable)
}
