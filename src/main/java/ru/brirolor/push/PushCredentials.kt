/*
 * Supplies the app id, the session token and whether Google Play Services are present to the push
 * repository.
 */
package ru.brirolor.push

/**
 * Данные приложения и сессии для сервера пуш-уведомлений
 */
interface PushCredentials {
    val appId: String?

    /**
     * Токен сессии пользователя; без него сервер не примет запрос
     */
    val sessionId: String?

    val isGooglePlayServicesAvailable: Boolean
}
