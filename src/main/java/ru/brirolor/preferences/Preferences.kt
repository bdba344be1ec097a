/*
 * Implements IPreferences over one private SharedPreferences file chosen by name. Each write opens
 * its own editor and finishes with apply. The in-memory value therefore changes at once while the
 * disk write happens in the background, and a burst of puts makes separate edits.
 */
package ru.brirolor.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Хранилище поверх [SharedPreferences] с именем [name]
 */
open class Preferences(context: Context, name: String) : IPreferences {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The elvis also returns default if the stored string is null.
     */
    override fun getString(key: String, default: String): String = sharedPreferences.getString(key, default) ?: default

    /**
     * An absent key reads as an empty string.
     */
    fun getString(key: String): String = getString(key, "")

    override fun putString(key: String?, value: String) = sharedPreferences.edit().putString(key, value).apply()

    override fun getBoolean(key: String, default: Boolean) = sharedPreferences.getBoolean(key, default)

    override fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    override fun getLong(key: String, default: Long) = sharedPreferences.getLong(key, default)

    override fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    override fun contains(key: String) = sharedPreferences.contains(key)

    override fun delete(key: String) = sharedPreferences.edit().remove(key).apply()

    /**
     * Removes every key that starts with [prefix]; [ignoreCase] as in [String.startsWith].
     */
    fun deleteKeyStartsWith(prefix: String, ignoreCase: Boolean) {
        val editor = sharedPreferences.edit()
        // Matching keys come from a snapshot of all entries and are removed in one editor, then
        // one apply deletes them together. For example, prefix "pin_" removes "PIN_a" only when
        // ignoreCase is true.
        sharedPreferences.all.keys.filter { it.startsWith(prefix, ignoreCase) }.forEach { editor.remove(it) }
        editor.apply()
    }
}
