/*
 * Pairs a nullable factor kind with an identity value string.
 */
package ru.brirolor.auth.entity

data class AuthRequiredFactor(
    val factor: AuthFactor?,
    val identityValue: String
)
