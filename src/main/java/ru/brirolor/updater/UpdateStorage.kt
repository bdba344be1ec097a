/*
 * Reads and writes long values by string key.
 */
package ru.brirolor.updater

interface UpdateStorage {
    fun getLong(key: String): Long

    fun putLong(key: String, value: Long)
}
