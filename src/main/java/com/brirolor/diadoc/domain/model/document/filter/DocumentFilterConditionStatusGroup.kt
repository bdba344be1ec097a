package com.brirolor.diadoc.domain.model.document.filter

/**
 * The group title is required, but its statuses list may be null.
 */
class DocumentFilterConditionStatusGroup(
    val title: String,
    val statuses: List<DocumentFilterConditionStatus>?
)
