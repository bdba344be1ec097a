/*
 * Orders history entries only by whether their type is TwoSidedDocumentWillBeSentToRecipient.
 * Every other pair compares equal, leaving ties to any comparator that wraps this one.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData
import com.brirolor.diadoc.domain.model.document.history.DocumentHistory
import ru.brirolor.chat.extensions.compareValues
import java.util.Comparator

class DocumentHistoryTypeComparator<T> : Comparator<T> {

    /**
     * Both arguments must be DocumentHistory at runtime, or the cast throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int {
        // Events of this type are placed after all others
        return compareValues(
            (a as DocumentHistory).type == DocumentHistoryTypeData.TwoSidedDocumentWillBeSentToRecipient,
            (b as DocumentHistory).type == DocumentHistoryTypeData.TwoSidedDocumentWillBeSentToRecipient
        )
    }

}
