package ru.brirolor.secure

/**
 * Шифр для кодирования/декодирования данных
 */
interface SecureEncryptor
