package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.history.DocumentEventType
import com.brirolor.diadoc.domain.model.document.history.DocumentHistory
import ru.brirolor.chat.extensions.compareValues
import java.util.Comparator

/**
 * Both arguments are cast to DocumentHistory, so any other element type throws ClassCastException.
 */
class DocumentHistoryTypeComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        // Events of this type are placed after all others
        return compareValues(
            (a as DocumentHistory).type == DocumentEventType.RECEIPT_CORRECTION_REQUEST_HAS_BEEN_SENT,
            (b as DocumentHistory).type == DocumentEventType.RECEIPT_CORRECTION_REQUEST_HAS_BEEN_SENT
        )
    }

}
