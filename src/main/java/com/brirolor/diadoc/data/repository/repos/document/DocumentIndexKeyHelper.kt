/*
 * ofFirst gives the newest date of a page and ofLast the oldest; on an empty page, first() and
 * last() throw NoSuchElementException.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.DocumentData
import org.threeten.bp.OffsetDateTime

/**
 * A document's index key in a list page is its date, the key the server orders the list by (newest
 * first). The page must not be empty.
 */
object DocumentIndexKeyHelper {

    fun ofFirst(documents: List<DocumentData>): OffsetDateTime = documents.first().date

    fun ofLast(documents: List<DocumentData>): OffsetDateTime = documents.last().date
}
