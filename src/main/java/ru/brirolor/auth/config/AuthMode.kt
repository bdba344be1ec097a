/*
 * Sign-in methods: login by email or by phone.
 */
package ru.brirolor.auth.config

enum class AuthMode {
    LoginEmail,
    LoginPhone
}
