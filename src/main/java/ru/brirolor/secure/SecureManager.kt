package ru.brirolor.secure

/**
 * Защищенное хранилище сущностей [SecureStorage] для отдельных пакетов данных.
 */
interface SecureManager {

    /**
     * The parameter is nullable, so passing null removes the callback.
     */
    fun setSecureCallback(callback: SecureCallback?)

    fun createSecureStorage(): SecureStorage
}
