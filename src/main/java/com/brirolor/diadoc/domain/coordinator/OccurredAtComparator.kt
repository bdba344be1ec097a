/*
 * Adds a tie-break on the occuredAt values themselves, consulted only when the wrapped comparator
 * returns 0.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.history.DocumentHistory
import ru.brirolor.chat.extensions.compareValues
import java.util.Comparator

class OccurredAtComparator<T>(private val previousComparator: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val result = previousComparator.compare(a, b)

        if (result == 0) {
            // In the history order this is the last step, so it sees only entries that match both
            // in type and in having a time.
            return compareValues((a as DocumentHistory).occuredAt, (b as DocumentHistory).occuredAt)
        }
        return result
    }

}
