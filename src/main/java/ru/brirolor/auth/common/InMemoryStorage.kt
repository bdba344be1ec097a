/*
 * AuthStorage backed by a plain HashMap in process memory. Missing keys read as an empty string,
 * and deleting an absent key does nothing.
 */
package ru.brirolor.auth.common

import ru.brirolor.auth.config.AuthStorage

class InMemoryStorage : AuthStorage {

    @JvmField
    val data = HashMap<String, String>()

    override fun getString(key: String): String {
        return data[key].orEmpty()
    }

    override fun putString(key: String, value: String) {
        data[key] = value
    }

    override fun delete(key: String) {
        data.remove(key)
    }
}
