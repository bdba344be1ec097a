/*
 * Keeps untyped values in a map for as long as the process lives. A read casts the value to the
 * expected type and falls back to the default when the key is absent or the type does not match.
 */
package ru.brirolor.preferences

/**
 * Хранилище в памяти процесса
 */
class RuntimePreferences {

    val preferences: MutableMap<String, Any> = mutableMapOf()

    fun getBoolean(key: String, default: Boolean): Boolean = preferences[key] as? Boolean ?: default

    fun deleteKeyStartsWith(prefix: String, ignoreCase: Boolean) {
        preferences.keys.removeAll { it.startsWith(prefix, ignoreCase) }
    }
}
