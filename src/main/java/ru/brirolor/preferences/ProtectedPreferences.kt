/*
 * Encrypts every value on write and decrypts it on read with the AES encryptor bound to the alias,
 * while keys are kept as given in a plain Preferences store. Booleans and longs are stored as
 * their text form, so each typed getter goes through read and then parses the decrypted text.
 */
package ru.brirolor.preferences

import android.content.Context
import ru.brirolor.secure.AesEncryptor
import ru.brirolor.secure.SecureEncryptor

/**
 * Хранилище, в котором значения лежат зашифрованными ключом [alias] (см. [AesEncryptor]).
 * Ключи записей хранятся открыто.
 */
class ProtectedPreferences(context: Context, alias: String, name: String) : IPreferences {

    private val preferences = Preferences(context, name)

    private val encryptor: SecureEncryptor = AesEncryptor(context, alias)

    /**
     * An absent key gives null, which the getters turn into their default. A present value is
     * always ciphertext, so it is decrypted before any parsing.
     */
    private fun read(key: String): String? =
        if (preferences.contains(key)) encryptor.decrypt(preferences.getString(key)) else null

    override fun getString(key: String, default: String) = read(key) ?: default

    override fun putString(key: String?, value: String) = preferences.putString(key, encryptor.encrypt(value))

    /**
     * Any decrypted text other than "true", in any letter case, reads as false. A stored value
     * that is not a number makes getLong throw instead of returning the default.
     */
    override fun getBoolean(key: String, default: Boolean) = read(key)?.toBoolean() ?: default

    override fun putBoolean(key: String, value: Boolean) = putString(key, value.toString())

    override fun getLong(key: String, default: Long) = read(key)?.toLong() ?: default

    override fun putLong(key: String, value: Long) = putString(key, value.toString())

    override fun contains(key: String) = preferences.contains(key)

    override fun delete(key: String) = preferences.delete(key)
}
