/*
 * Wraps the Application in a ResourceProvider, creating a new one on each get() call.
 */
package com.brirolor.diadoc.di.provider

import android.app.Application
import javax.inject.Inject
import javax.inject.Provider
import ru.brirolor.components.environment.ResourceProvider

class ResourceProviderProvider @Inject constructor(
  private val application: Application
) : Provider<ResourceProvider?> {

  override fun get(): ResourceProvider? {
    return ResourceProvider(application)
  }
}
