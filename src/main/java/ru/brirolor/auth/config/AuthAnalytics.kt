/*
 * Reports successful sign-ins, by login or by phone, each tagged with the user id.
 */
package ru.brirolor.auth.config

interface AuthAnalytics {

    fun trackAuthorizationWithLogin(userId: String, login: String)

    fun trackAuthorizationWithPhone(userId: String, phone: String)
}
