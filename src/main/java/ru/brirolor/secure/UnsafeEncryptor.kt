package ru.brirolor.secure

/**
 * Заглушка
 */
object UnsafeEncryptor : SecureEncryptor
