package ru.brirolor.secure

import ru.brirolor.preferences.IPreferences

/**
 * Базовое хранилище поверх [IPreferences]
 */
class SecureStorage(val preferences: IPreferences) {

    // Базовый шифр - без шифрования
    private val encryptor: SecureEncryptor = UnsafeEncryptor

    // TODO: encryption
    fun putString(key: String?, value: String) = preferences.putString(key, value)
}
