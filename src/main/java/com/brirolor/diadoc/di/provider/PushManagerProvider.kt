/*
 * Builds the push manager from preferences, an environment chosen by build type, credentials
 * backed by AuthManager and optional HTTP logging. A fresh manager is returned on each get() call.
 */
package com.brirolor.diadoc.di.provider

import com.brirolor.diadoc.App
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import ru.brirolor.auth.AuthManager
import ru.brirolor.preferences.Preferences
import ru.brirolor.push.PushConfig
import ru.brirolor.push.PushCredentials
import ru.brirolor.push.PushEnvironment
import ru.brirolor.push.PushManager

class PushManagerProvider @Inject constructor(
  private val preferences: Preferences,
  private val authManager: AuthManager
) : Provider<PushManager?> {

  /**
   * The session id is read from AuthManager on each access. appId is always null, and Play
   * Services are always reported as available.
   */
  private class Credentials constructor(
    private val authManager: AuthManager
  ) : PushCredentials {

    override val appId: String?
      get() = null

    override val sessionId: String?
      get() = authManager.getAuthToken()

    override val isGooglePlayServicesAvailable: Boolean
      get() = true
  }

  override fun get(): PushManager? {
    // Only release builds use Production; staging and all others use Staging.
    val environment = when {
      App.Environment.isRelease -> PushEnvironment.Production
      App.Environment.isStaging -> PushEnvironment.Staging
      else -> PushEnvironment.Staging
    }
    val credentials = Credentials(authManager)
    // Unlike the chat provider, staging builds also get full-body logging here; only release
    // builds skip it.
    val networkInterceptors: List<Interceptor> = when {
      App.Environment.isRelease -> listOf()
      else -> listOf(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
    }
    val config = PushConfig(
      preferences,
      environment,
      credentials,
      networkInterceptors
    )
    return PushManager(config)
  }
}
