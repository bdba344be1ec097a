/*
 * Area-specific analytics events. Each subclass turns its own calls into a numbered event id plus
 * a parameter map. The base class resolves that id to a name through AnalyticsEventNames and hands
 * an Event.Business to the tracker. The session repository sits on the base class so subclasses
 * can add the current organisation's ids to their payloads. Subclasses without methods still give
 * their area a place on Analytics.
 */
package com.brirolor.diadoc.log.analytic

import com.brirolor.diadoc.data.repository.repos.common.SessionRepository
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.log.tracker.ITracker

/**
 * Events of one area; [track] sends an event as it is.
 */
open class AnalyticsTracker(tracker: ITracker, val sessionRepository: SessionRepository) {

    /**
     * The tracker's trackEvent held as a function value, so a caller with a ready Event.Business
     * skips the id lookup. The protected overload below builds the event and then calls this.
     */
    val track: (Event.Business) -> Unit = tracker::trackEvent

    /**
     * Sends the event named [eventId] in AnalyticsEventNames.
     */
    protected fun track(eventId: Int, data: Map<String, Any?>) = track(Event.Business(AnalyticsEventNames.getEventName(eventId), data))
}

class AnalyticsUser(tracker: ITracker, sessionRepository: SessionRepository) : AnalyticsTracker(tracker, sessionRepository)

class AnalyticsAttorney(tracker: ITracker, sessionRepository: SessionRepository) : AnalyticsTracker(tracker, sessionRepository)

class AnalyticsOrganization(tracker: ITracker, sessionRepository: SessionRepository) : AnalyticsTracker(tracker, sessionRepository)

class AnalyticsDocument(tracker: ITracker, sessionRepository: SessionRepository) : AnalyticsTracker(tracker, sessionRepository) {

    /**
     * Keys the three parts of a document key as boxId, messageId and documentId, so every document
     * event carries the same context fields.
     */
    fun createContextData(documentKey: DocumentKey): Map<String, Any?> = mapOf(
        "boxId" to documentKey.boxId,
        "messageId" to documentKey.messageId,
        "documentId" to documentKey.documentId
    )

    fun trackSelected(documentKey: DocumentKey) = track(5, createContextData(documentKey))
}

class AnalyticsCreation(tracker: ITracker, sessionRepository: SessionRepository) : AnalyticsTracker(tracker, sessionRepository) {

    /**
     * Size and count are sent as strings, as "2048" and "3", not as numbers.
     */
    fun trackCreateDocumentFileDeleted(sizeBytes: Long, totalCount: Int, screenName: String) =
        track(41, mapOf("fileSize" to sizeBytes.toString(), "filesCount" to totalCount.toString(), "screen" to screenName))
}

class AnalyticsDocumentFilter(tracker: ITracker, sessionRepository: SessionRepository) : AnalyticsTracker(tracker, sessionRepository) {

    /**
     * Sends the filter event [eventId] of AnalyticsEventNames for the list of [category].
     */
    fun trackEvent(eventId: Int, category: DocumentCategory, data: Map<String, Any?>) =
        track(eventId, mapOf("category" to category.key) + data)

    fun noResults(category: DocumentCategory, query: String) = trackEvent(18, category, mapOf("query" to query))

    fun trackDocumentTypeSearchQueryEmpty(category: DocumentCategory, query: String) = trackEvent(22, category, mapOf("query" to query))

    fun dropDocumentFilters(category: DocumentCategory) = trackEvent(10, category, emptyMap())
}

class AnalyticsOnboarding(tracker: ITracker, sessionRepository: SessionRepository) : AnalyticsTracker(tracker, sessionRepository) {

    /**
     * Reads the box and organisation ids from the session at the moment of the call, so the event
     * names the organisation chosen then.
     */
    fun trackBannerNoDssDetails() = track(
        50,
        mapOf("boxId" to sessionRepository.getOrganizationBoxId(), "organizationId" to sessionRepository.getOrganizationId())
    )

    fun trackBannerNoDssOrder() = track(
        51,
        mapOf("boxId" to sessionRepository.getOrganizationBoxId(), "organizationId" to sessionRepository.getOrganizationId())
    )
}
