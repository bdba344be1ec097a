/*
 * Immutable path end: a leaf name plus its isHome flag, used for either side of
 * DocumentAggregatePath.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

data class DocumentAggregatePathLeaf(
    val name: String,
    val isHome: Boolean
)
