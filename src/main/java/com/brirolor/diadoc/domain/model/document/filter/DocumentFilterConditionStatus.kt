package com.brirolor.diadoc.domain.model.document.filter

/**
 * A missing title is empty.
 */
class DocumentFilterConditionStatus(
    val id: String,
    val title: String
)
