/*
 * Holds a primary and a secondary status info, each of which may be null.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

data class DocumentAggregateStatus(
    val primary: DocumentAggregateStatusInfo?,
    val secondary: DocumentAggregateStatusInfo?
)
