/*
 * Forwards each user id and event to every tracker in the list, in list order; a throwing tracker
 * stops the ones after it.
 */
package com.brirolor.diadoc.log.tracker

import com.brirolor.diadoc.log.common.Event

class CompositeTracker(
    val trackers: List<ITracker>
) : ITracker {

    override fun setUserId(id: String) {
        for (tracker in trackers) {
            tracker.setUserId(id)
        }
    }

    override fun trackEvent(event: Event) {
        for (tracker in trackers) {
            tracker.trackEvent(event)
        }
    }
}
