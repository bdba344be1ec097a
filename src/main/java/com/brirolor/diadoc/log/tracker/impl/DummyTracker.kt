/*
 * Tracker that sends nothing anywhere and only writes the user id and each event to Timber at
 * debug level.
 */
package com.brirolor.diadoc.log.tracker.impl

import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.log.tracker.ITracker

import timber.log.Timber

class DummyTracker : ITracker {

    override fun setUserId(id: String) {
        Timber.d("User id: $id")
    }

    override fun trackEvent(event: Event) {
        Timber.d("Tracking event: $event")
    }

}
