/*
 * Bundles a list of light documents with the filter and category they are tied to, plus a cursor
 * that may be null.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter

data class DocumentAggregateBatch(
    val cursor: String?,
    val filter: DocumentFilter,
    val category: DocumentCategory,
    val documents: List<DocumentAggregateLight>
)
