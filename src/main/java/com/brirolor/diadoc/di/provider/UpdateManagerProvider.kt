/*
 * Builds an UpdateManager for the injector. Each get() picks the updater environment from the App
 * build flags, packs it with the Application and Preferences into an UpdateConfig, and passes that
 * to a new UpdateManager.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import com.brirolor.diadoc.App
import javax.inject.Provider
import ru.brirolor.preferences.Preferences
import ru.brirolor.updater.UpdateConfig
import ru.brirolor.updater.UpdateEnvironment
import ru.brirolor.updater.UpdateManager

class UpdateManagerProvider(
    private val application: Application,
    private val preferences: Preferences
) : Provider<UpdateManager> {

    override fun get(): UpdateManager {
        // Only release builds get Production; staging builds and every other build fall to
        // Staging.
        val updateEnvironment = when {
            App.Environment.isRelease -> UpdateEnvironment.Production
            App.Environment.isStaging -> UpdateEnvironment.Staging
            else -> UpdateEnvironment.Staging
        }

        val config = UpdateConfig(
            application,
            preferences,
            updateEnvironment
        )

        return UpdateManager(config)
    }
}
