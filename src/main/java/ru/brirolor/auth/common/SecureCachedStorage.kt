package ru.brirolor.auth.common

import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.secure.SecureStorage

/**
 * Read-through, write-through cache over SecureStorage. Reads are served from InMemoryStorage once
 * a key has been seen, and writes and deletes touch both layers, so the two stay in step.
 */
class SecureCachedStorage(
    @JvmField val inMemoryStorage: InMemoryStorage,
    @JvmField val secureStorage: SecureStorage
) : AuthStorage {

    override fun getString(key: String): String {
        // The check is on key presence, not value, so a cached empty string counts as a hit. On a
        // miss the value from the secure preferences is cached, even when it is empty.
        return if (inMemoryStorage.data.containsKey(key)) {
            inMemoryStorage.getString(key)
        } else {
            secureStorage.preferences.getString(key, "").also {
                inMemoryStorage.putString(key, it)
            }
        }
    }

    override fun putString(key: String, value: String) {
        // The secure store is written before the memory copy.
        secureStorage.putString(key, value)
        inMemoryStorage.putString(key, value)
    }

    override fun delete(key: String) {
        secureStorage.preferences.delete(key)
        inMemoryStorage.delete(key)
    }
}
