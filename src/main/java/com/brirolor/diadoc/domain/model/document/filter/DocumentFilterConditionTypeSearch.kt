package com.brirolor.diadoc.domain.model.document.filter

/**
 * Holds a query alongside type groups, and either may be null.
 */
class DocumentFilterConditionTypeSearch(
    val query: String?,
    val groups: List<DocumentFilterConditionTypeGroup>?
)
