/*
 * Seven OpenID phone failures. "too_many_incorrect_attempts" also appears in ApiOpenIdPassError,
 * and BAD_PHONE and INCORRECT_PHONE_NUMBER have separate keys.
 */
package ru.brirolor.auth.network.model

/**
 * OpenID phone sign-in error keys, found as a substring of the 400 error body.
 */
internal enum class ApiOpenIdPhoneError(val key: String) {
    INCORRECT_LOGIN("found_several_users_by_phone_number"),
    TOO_MANY_QUERIES("too_many_queries_in_the_last_time"),
    BAD_PHONE("bad_phone"),
    INCORRECT_PHONE_NUMBER("phone_not_found"),
    CODE_EXPIRED("code_expired"),
    CONFIRMATION_CODE_NOT_MATCHED("wrong_code"),
    PHONE_AUTHENTICATION_TRIES_EXCEEDED("too_many_incorrect_attempts"),
}
