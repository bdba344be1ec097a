package ru.brirolor.auth.common

/**
 * Events published by AuthEventDispatcher; the single value marks a successful authorization.
 */
internal enum class AuthEvent {
    AuthorizationSuccess
}
