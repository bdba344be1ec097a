package ru.brirolor.secure

/**
 * Шифр для кодирования/декодирования данных
 */
interface SecureEncryptor {
    fun encrypt(value: String): String

    fun decrypt(value: String): String
}
