/*
 * "TooFast" and "EmailNotFound" also appear as keys in the sign-in enums.
 */
package ru.brirolor.auth.network.model

/**
 * Password restore error keys, found as a substring of the 403 error body.
 */
internal enum class ApiRestoreError(val key: String) {
    TOO_FAST("TooFast"),
    BAD_REQUEST("BadEmail"),
    EMAIL_NFOUND("EmailNotFound"),
}
