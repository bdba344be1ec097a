package ru.brirolor.auth.migration

import ru.brirolor.auth.config.AuthStorage
import ru.brirolor.secure.SecureStorage

/**
 * Takes both the auth config storage and the secure storage, which DefaultAuthManager.init() moves
 * legacy tokens between.
 */
internal class AuthMigrations(
    val storage: AuthStorage,
    val secureStorage: SecureStorage,
)
