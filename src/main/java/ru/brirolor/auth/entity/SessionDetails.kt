package ru.brirolor.auth.entity

/**
 * Детали сессии приложения.
 * @param authToken Токен авторизации.
 */
sealed class SessionDetails(val authToken: String?) {
    /**
     * Старая авторизация.
     * @param refreshToken Токен обновления сессии.
     * @param authToken Токен авторизации.
     */
    class Default(
        refreshToken: String?,
        authToken: String?
    ) : SessionDetails(authToken)

    /** OpenID авторизация. */
    class OpenId protected constructor() : SessionDetails(null)
}
