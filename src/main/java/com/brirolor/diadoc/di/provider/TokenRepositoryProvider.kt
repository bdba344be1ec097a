/*
 * Creates a TokenRepository over the Application, a new one on each get() call.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import com.brirolor.diadoc.notification.TokenRepository
import javax.inject.Inject
import javax.inject.Provider

class TokenRepositoryProvider @Inject constructor(
  private val application: Application
) : Provider<TokenRepository?> {

  override fun get(): TokenRepository {
    return TokenRepository(application)
  }
}
