package ru.brirolor.auth.config

interface AuthAnalytics {

    fun trackAuthorizationWithLogin(login: String, result: String)

    fun trackAuthorizationWithPhone(phone: String, result: String)
}
