/*
 * Builds one analytics object per app area when Analytics is constructed, all sharing the same
 * tracker and session repository, so callers reach events as analytics.document or
 * analytics.creation. setUserContext only passes the user id on to the tracker.
 */
package com.brirolor.diadoc.log.analytic

import com.brirolor.diadoc.data.repository.repos.common.SessionRepository
import com.brirolor.diadoc.log.tracker.ITracker

/**
 * The app's analytics: user actions go to [tracker], grouped by area
 */
class Analytics(val tracker: ITracker, val sessionRepository: SessionRepository) {

    val user = AnalyticsUser(tracker, sessionRepository)

    val attorney = AnalyticsAttorney(tracker, sessionRepository)

    val document = AnalyticsDocument(tracker, sessionRepository)

    val creation = AnalyticsCreation(tracker, sessionRepository)

    val documentFilter = AnalyticsDocumentFilter(tracker, sessionRepository)

    val onboarding = AnalyticsOnboarding(tracker, sessionRepository)

    val organization = AnalyticsOrganization(tracker, sessionRepository)

    /**
     * Later events and errors are tied to this user.
     */
    fun setUserContext(userId: String) = tracker.setUserId(userId)
}
