package ru.brirolor.pinlock

/**
 * PinLock PIN storage mechanism.
 * Implement it according to your needs (encryption, etc)
 */
interface PinStorage {
    fun contains(key: String): Boolean
    fun delete(key: String)

    fun getBoolean(key: String): Boolean
    fun putBoolean(key: String, value: Boolean)

    /**
     * Takes no key because there is a single PIN value. The implementation chooses where it is
     * stored.
     */
    fun getString(): String?
    fun putString(value: String)
}
