package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData
import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.domain.model.document.history.DocumentHistory

class DocumentAggregateHistoryBuilder(
    private val dateTimeProvider: DateTimeProvider
) {
    /**
     * Only these three types, sendings still to come, are dashed. Every other type, including any
     * newly added one, falls into else and is not dashed.
     */
    fun isDashedHistoryEvent(
        documentHistory: DocumentHistory
    ): Boolean = when (documentHistory.type) {
        DocumentHistoryTypeData.TwoSidedDocumentWillBeSentToRecipient,
        DocumentHistoryTypeData.ProxifiedDocumentWillBeSentToProxy,
        DocumentHistoryTypeData.ProxifiedDocumentWillBeSentToRecipient -> true
        else -> false
    }

    /**
     * History order: the sending still to come last, then entries without a time after the rest,
     * which go by time.
     */
    fun createComparator(): Comparator<DocumentHistory> =
        OccurredAtComparator(NullOccurredAtComparator(DocumentHistoryTypeComparator()))
}
