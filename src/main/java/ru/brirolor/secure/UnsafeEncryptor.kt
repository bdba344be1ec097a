/*
 * Both methods return their input unchanged.
 */
package ru.brirolor.secure

/**
 * Заглушка
 */
object UnsafeEncryptor : SecureEncryptor {
    override fun encrypt(value: String) = value

    override fun decrypt(value: String) = value
}
