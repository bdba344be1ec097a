/*
 * DefaultAuthManager implements AuthManager over a process-wide AuthScope stored in
 * AuthScope.Companion. init must run first: it builds the scope once from a one-shot creator,
 * installs an empty SecureCallback and moves legacy tokens from plain storage into secure storage.
 * authorize only launches MainActivity, passing an optional mode. The remaining methods read or
 * clear credentials through the scope's interactor and repositories.
 */
package ru.brirolor.auth

import android.app.Activity
import android.content.Intent
import com.jakewharton.threetenabp.AndroidThreeTen
import java.util.Objects
import ru.brirolor.auth.config.AuthConfig
import ru.brirolor.auth.config.AuthMode
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.presentation.main.MainActivity
import ru.brirolor.secure.SecureCallback

public class DefaultAuthManager(@JvmField public val config: AuthConfig) : AuthManager {

    /**
     * Throws NullPointerException if init has not yet created the scope instance.
     */
    internal val scope: AuthScope
        get() = AuthScope.Companion.instance!! as AuthScope

    override fun init() {
        AndroidThreeTen.init(config.application)
        val holder = AuthScope.Companion
        if (holder.instance == null) {
            // The creator runs at most once and is cleared afterwards, so a second init reuses the
            // existing instance. If both the instance and the creator are null, the !! throws.
            holder.instance = holder.creator!!.invoke(config)
            holder.creator = null
        }
        holder.instance!!
        config.secureManager.setSecureCallback(
            object : SecureCallback {}
        )
        // Moves saved tokens from plain storage into secure storage.
        val migrations = scope.migrations
        // A legacy session id takes priority over a legacy access token, and either one ends up
        // under the same secure token key. Each value is read before it is deleted, and the
        // refresh token is copied even when it is empty.
        val sessionId = migrations.storage.getString("ru_brirolor_auth_session_id")
        // An empty string is treated as "no value stored", so nothing is migrated when both legacy
        // keys are empty.
        if (sessionId.isNotEmpty()) {
            val refreshToken = migrations.storage.getString("ru_brirolor_auth_refresh_token")
            migrations.storage.delete("ru_brirolor_auth_session_id")
            migrations.storage.delete("ru_brirolor_auth_refresh_token")
            migrations.secureStorage.putString("ru_brirolor_auth_token", sessionId)
            migrations.secureStorage.putString("ru_brirolor_auth_refresh_token", refreshToken)
        } else {
            val accessToken = migrations.storage.getString("ru_brirolor_auth_access_token")
            if (accessToken.isNotEmpty()) {
                val refreshToken = migrations.storage.getString("ru_brirolor_auth_refresh_token")
                migrations.storage.delete("ru_brirolor_auth_access_token")
                migrations.storage.delete("ru_brirolor_auth_refresh_token")
                migrations.secureStorage.putString("ru_brirolor_auth_token", accessToken)
                migrations.secureStorage.putString("ru_brirolor_auth_refresh_token", refreshToken)
            }
        }
    }

    override fun authorize(activity: Activity, mode: AuthMode?) {
        val intent = Intent(activity, MainActivity::class.java)
        // With a null mode no extra is added to the intent at all.
        if (mode != null) {
            intent.putExtra("auth_startup_mode", mode)
        }
        activity.startActivity(intent)
    }

    override fun isAuthorized(): Boolean {
        return scope.authInteractor.authRepository.isAuthorized()
    }

    override fun unauthorize() {
        // The profile keys live in plain storage, while the tokens are deleted through the cache
        // so that both the in-memory copy and the secure preferences are cleared.
        val credentialsRepository = scope.authInteractor.credentialsRepository
        credentialsRepository.storage.delete("ru_brirolor_auth_user_id")
        credentialsRepository.storage.delete("ru_brirolor_auth_user_login")
        credentialsRepository.storage.delete("ru_brirolor_auth_user_phone")
        credentialsRepository.secureCachedStorage.delete("ru_brirolor_auth_token")
        credentialsRepository.secureCachedStorage.delete("ru_brirolor_auth_refresh_token")
        Objects.requireNonNull(credentialsRepository.secureCachedStorage.secureStorage)
    }

    override fun getAuthToken(): String {
        return scope.authInteractor.credentialsRepository.authToken
    }

    override fun getUserId(): String {
        return scope.authInteractor.userId
    }
}
