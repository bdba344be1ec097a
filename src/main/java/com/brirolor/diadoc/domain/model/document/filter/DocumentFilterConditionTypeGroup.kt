/*
 * Named group of document types: a title with its list of types.
 */
package com.brirolor.diadoc.domain.model.document.filter

class DocumentFilterConditionTypeGroup(
    val title: String,
    val types: List<DocumentFilterConditionType>
)
