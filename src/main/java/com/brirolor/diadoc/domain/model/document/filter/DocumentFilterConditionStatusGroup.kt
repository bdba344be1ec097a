package com.brirolor.diadoc.domain.model.document.filter

/**
 * A group without statuses has an empty list.
 */
class DocumentFilterConditionStatusGroup(
    val title: String,
    val statuses: List<DocumentFilterConditionStatus>
)
