/*
 * Six password sign-in failures, each matched by its key. Entry names differ from keys:
 * USER_IS_NOT_ACTIVE matches "UserNotFound".
 */
package ru.brirolor.auth.network.model

/**
 * Password sign-in error keys, found as a substring of the 403 error body.
 */
internal enum class ApiAuthError(val key: String) {
    PASSWORD_MISMATCH("BadPassword"),
    USER_IS_NOT_ACTIVE("UserNotFound"),
    PASSWORD_AUTH_TURNED_OFF("PasswordNotSet"),
    EMPTY_PASSWORD("IncorrectUserOrPass"),
    EMAIL_NOT_FOUND("EmailNotFound"),
    USER_AUTH_RETRIES_EXCEEDED("TooManyIncorrectAttempts"),
}
