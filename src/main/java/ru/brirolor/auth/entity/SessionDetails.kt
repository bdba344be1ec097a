package ru.brirolor.auth.entity

/**
 * Детали сессии приложения.
 * @param authToken Токен авторизации.
 */
sealed class SessionDetails(val authToken: String?) {
    /**
     * Старая авторизация.
     * @param userId Идентификатор пользователя.
     * @param authToken Токен авторизации.
     */
    class Default(
        userId: String?,
        authToken: String?
    ) : SessionDetails(authToken)

    /** OpenID авторизация. */
    class OpenId protected constructor() : SessionDetails(null)
}
