package com.brirolor.diadoc.domain.model.document.filter

/**
 * The id is required, while the title may be null.
 */
class DocumentFilterConditionStatus(
    val id: String,
    val title: String?
)
