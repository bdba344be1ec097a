/*
 * OpenID keys are snake_case, unlike the 403 enums. Entry and key differ: INCORRECT_LOGIN matches
 * "user_not_found".
 */
package ru.brirolor.auth.network.model

/**
 * OpenID password sign-in error keys, found as a substring of the 400 error body.
 */
internal enum class ApiOpenIdPassError(val key: String) {
    INCORRECT_LOGIN("user_not_found"),
    INCORRECT_PASSWORD("bad_password"),
    USER_IS_NOT_ACTIVE("incorrect_user_or_pass"),
    PASSWORD_AUTHENTICATION_TRIES_EXCEEDED("too_many_incorrect_attempts"),
}
