/*
 * Sealed choice of auth backend; AuthScope switches on it exhaustively to pick implementations.
 */
package ru.brirolor.auth.config

sealed class AuthType protected constructor() {

    class Default : AuthType() {
        val apiKey: String = "YOUR_API_KEY"
    }

    class OpenId protected constructor() : AuthType()
}
