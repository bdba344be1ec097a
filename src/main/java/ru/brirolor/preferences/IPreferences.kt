/*
 * Key-value storage contract whose getters take a default for absent keys, covering string,
 * boolean and long. Preferences implements it over SharedPreferences.
 */
package ru.brirolor.preferences

/**
 * Хранилище пар ключ-значение
 */
interface IPreferences {

    fun getString(key: String, default: String): String

    /**
     * A null key is stored under "null", as SharedPreferences does.
     */
    fun putString(key: String?, value: String)

    fun getBoolean(key: String, default: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getLong(key: String, default: Long): Long

    fun putLong(key: String, value: Long)

    fun contains(key: String): Boolean

    fun delete(key: String)
}
