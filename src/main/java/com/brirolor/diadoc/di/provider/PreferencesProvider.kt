/*
 * Opens the app's plain preferences file, named from the package name.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import javax.inject.Inject
import javax.inject.Provider
import ru.brirolor.preferences.Preferences

class PreferencesProvider @Inject constructor(
  private val application: Application
) : Provider<Preferences?> {

  override fun get(): Preferences? {
    // For a package name "a.b" the file name becomes "a.b_preferences_v1".
    return Preferences(application, "${application.packageName}_preferences_v1")
  }
}
