/*
 * Models a login outcome: either more factors are needed, with a partial token, or the session is
 * confirmed.
 */
package ru.brirolor.auth.entity

sealed class AuthResult {
    class MultiFactorRequired(
        val partialFactorToken: String?,
        val requiredFactors: List<AuthRequiredFactor>?
    ) : AuthResult()

    object SessionConfirmed : AuthResult()
}
