/*
 * Value holding the from and to leaves of a path, either of which may be null.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

data class DocumentAggregatePath(
    val from: DocumentAggregatePathLeaf?,
    val to: DocumentAggregatePathLeaf?
)
