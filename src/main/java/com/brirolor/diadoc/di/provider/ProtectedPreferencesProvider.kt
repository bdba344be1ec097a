/*
 * Opens the protected preferences store, named from the package name like the plain preferences
 * but with a different suffix.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import javax.inject.Inject
import javax.inject.Provider
import ru.brirolor.preferences.ProtectedPreferences

class ProtectedPreferencesProvider @Inject constructor(
  private val application: Application
) : Provider<ProtectedPreferences?> {

  override fun get(): ProtectedPreferences? {
    // The package name is passed twice: as its own argument and as the prefix of the store name.
    return ProtectedPreferences(
      application,
      application.packageName,
      "${application.packageName}_protected_preferences_v1"
    )
  }
}
