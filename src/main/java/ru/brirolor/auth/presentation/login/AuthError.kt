/*
 * Pair of string resource ids used as an error dialog's title and message.
 */
package ru.brirolor.auth.presentation.login

class AuthError(val titleId: Int, val messageId: Int)
