/*
 * Adds a tie-break on whether occuredAt is missing, applied after the wrapped comparator has
 * decided.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.history.DocumentHistory
import ru.brirolor.chat.extensions.compareValues
import java.util.Comparator

class NullOccurredAtComparator<T>(private val previousComparator: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val result = previousComparator.compare(a, b)

        // Only a tie from the wrapped comparator reaches the null check. The casts then require
        // DocumentHistory arguments.
        if (result == 0) {
            return compareValues((a as DocumentHistory).occuredAt == null, (b as DocumentHistory).occuredAt == null)
        }
        return result
    }

}
