/*
 * A single shared chat error instance that carries no message.
 */
package ru.brirolor.chat

object ChatMissingIssueException : ChatException()
