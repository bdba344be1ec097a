/*
 * Chooses the analytics trackers for the current build and wraps them in one CompositeTracker.
 * Release builds get YandexTracker and CrashlyticsTracker, staging builds get only YandexTracker,
 * and any other build gets a DummyTracker.
 */
package com.brirolor.diadoc.di.provider

import com.brirolor.diadoc.App
import com.brirolor.diadoc.log.error.LogWrapper
import com.brirolor.diadoc.log.tracker.CompositeTracker
import com.brirolor.diadoc.log.tracker.ITracker
import com.brirolor.diadoc.log.tracker.impl.CrashlyticsTracker
import com.brirolor.diadoc.log.tracker.impl.DummyTracker
import com.brirolor.diadoc.log.tracker.impl.YandexTracker
import javax.inject.Inject
import javax.inject.Provider

class CompositeTrackerProvider @Inject constructor(
  private val logWrapper: LogWrapper
) : Provider<CompositeTracker?> {

  override fun get(): CompositeTracker {
    val trackers: List<ITracker> = if (App.Environment.isRelease) {
      listOf(
        YandexTracker(logWrapper),
        CrashlyticsTracker(logWrapper)
      )
    } else if (App.Environment.isStaging) {
      listOf(
        YandexTracker(logWrapper)
      )
    } else {
      listOf(DummyTracker())
    }
    // The declared provider type is nullable, but this always returns a non-null tracker.
    return CompositeTracker(trackers)
  }
}
