/*
 * Supplies CachePreferences stored under a name derived from the package name.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import com.brirolor.diadoc.data.repository.repos.sync.CachePreferences
import javax.inject.Inject
import javax.inject.Provider

class CachePreferencesProvider @Inject constructor(
        private val application: Application
) : Provider<CachePreferences> {

    /**
     * For the package com.example, the name is com.example_cache_preferences_v14.
     */
    override fun get() = CachePreferences(application, "${application.packageName}${"_cache_preferences_v14"}")
}
