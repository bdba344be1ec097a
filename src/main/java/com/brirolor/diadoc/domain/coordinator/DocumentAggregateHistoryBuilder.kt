package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.domain.model.document.history.DocumentEventType
import com.brirolor.diadoc.domain.model.document.history.DocumentHistory

class DocumentAggregateHistoryBuilder(
    private val dateTimeProvider: DateTimeProvider
) {
    /**
     * Only these six types are dashed. Every other type, including any newly added one, falls into
     * else and is not dashed.
     */
    fun isDashedHistoryEvent(
        documentHistory: DocumentHistory
    ): Boolean = when (documentHistory.type) {
        DocumentEventType.DOCUMENT_HAS_BEEN_SENT,
        DocumentEventType.RECEIPT_HAS_BEEN_SENT,
        DocumentEventType.RECEIPT_CORRECTION_HAS_BEEN_SENT,
        DocumentEventType.RECEIPT_CORRECTION_REQUEST_HAS_BEEN_SENT,
        DocumentEventType.AWAITING_RECEIPT_CORRECTION,
        DocumentEventType.DOCUMENT_REFUSAL -> true
        else -> false
    }
}
