package com.brirolor.diadoc.domain.model.document.filter

/**
 * Holds a query alongside the type groups it leaves.
 */
class DocumentFilterConditionTypeSearch(
    val query: String,
    val groups: List<DocumentFilterConditionTypeGroup>
)
