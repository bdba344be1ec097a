/*
 * Keeps the auth and refresh tokens in secureCachedStorage under fixed keys behind two properties,
 * and exposes storage so callers can save other user fields.
 */
package ru.brirolor.auth.repository

import ru.brirolor.auth.common.SecureCachedStorage
import ru.brirolor.auth.config.AuthStorage

class CredentialsRepository(
    val storage: AuthStorage,
    val secureCachedStorage: SecureCachedStorage
) {

    /**
     * Each get and set goes straight to secureCachedStorage; nothing is held in this object.
     */
    var authToken: String
        set(value) {
            secureCachedStorage.putString("ru_brirolor_auth_token", value)
        }
        get() {
            return secureCachedStorage.getString("ru_brirolor_auth_token")
        }

    var refreshToken: String
        set(value) {
            secureCachedStorage.putString("ru_brirolor_auth_refresh_token", value)
        }
        get() {
            return secureCachedStorage.getString("ru_brirolor_auth_refresh_token")
        }
}
