/*
 * Seven phone sign-in failures, each matched by its key. "TooManyIncorrectAttempts" is also an
 * ApiAuthError key, so that body text fits both enums.
 */
package ru.brirolor.auth.network.model

/**
 * Phone sign-in error keys, found as a substring of the 403 error body.
 */
internal enum class ApiAuthPhoneError(val key: String) {
    USER_NOT_FOUND("PhoneNotFound"),
    INCORRECT_PHONE_NUMBER("BadPhone"),
    CONFIRMATION_CODE_NOT_MATCHED("WrongCode"),
    CONFIRMATION_RETRY_TOO_EARLY("TooFast"),
    CONFIRMATION_CODE_IS_EXPIRED("CodeExpired"),
    CONFIRMATION_CODE_REQUEST_RETRIES_EXCEEDED("TooManyIncorrectAttempts"),
    AuthPhoneRequestNotFound("AuthPhoneRequestNotFound"),
}
