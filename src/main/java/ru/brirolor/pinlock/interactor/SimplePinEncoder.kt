/*
 * Hashes the PIN's UTF-8 bytes with SHA-256 and writes each byte as two lowercase hex digits,
 * giving 64 characters.
 */
package ru.brirolor.pinlock.interactor

import java.security.MessageDigest

/**
 * Кодирует PIN перед сохранением: хранится SHA-256 в шестнадцатеричном виде, а не сам PIN
 */
class SimplePinEncoder {

    fun encode(pin: String): String =
        MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
}
