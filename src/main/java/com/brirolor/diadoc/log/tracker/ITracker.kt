/*
 * Contract each tracker backend implements: setting a user id and reporting events.
 */
package com.brirolor.diadoc.log.tracker

import com.brirolor.diadoc.log.common.Event

interface ITracker {

    fun setUserId(id: String)

    fun trackEvent(event: Event)
}
