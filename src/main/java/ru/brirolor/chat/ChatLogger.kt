/*
 * Receives chat errors for reporting; the throwable may be null.
 */
package ru.brirolor.chat

interface ChatLogger {

    fun error(throwable: Throwable?)
}
