/*
 * Supplies a new UserAgentProvider, built from the Application, each time the injector calls
 * get().
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import javax.inject.Provider
import ru.brirolor.network.UserAgentProvider

class UserAgentProviderProvider(private val application: Application) : Provider<UserAgentProvider> {

    override fun get() = UserAgentProvider(application)
}
