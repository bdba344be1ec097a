/*
 * Reads the stored set of undelivered push confirmations, and replaces it as a whole.
 */
package ru.brirolor.push

/**
 * Хранилище недоставленных подтверждений пуш-уведомлений
 */
interface PushStorage {
    fun getStringSet(): Set<String>

    fun putStringSet(values: Set<String>)
}
