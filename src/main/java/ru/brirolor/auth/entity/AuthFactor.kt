/*
 * Lists the authentication factor kinds, with Unknown as a fallback.
 */
package ru.brirolor.auth.entity

enum class AuthFactor { Phone, Totp, Unknown }
