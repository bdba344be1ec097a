/*
 * Minimal string key-value store that reads, writes and deletes by key.
 */
package ru.brirolor.auth.config

interface AuthStorage {

    fun getString(key: String): String

    fun putString(key: String, value: String)

    fun delete(key: String)
}
