package ru.brirolor.auth.migration

import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.secure.SecureStorage

/**
 * Takes both the auth config storage and the secure storage, and declares no members of its own.
 */
internal class AuthMigrations(
    private val storage: AuthStorage,
    private val secureStorage: SecureStorage,
)
