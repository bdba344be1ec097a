/*
 * One document type with its id, its title and a list of status strings.
 */
package com.brirolor.diadoc.domain.model.document.filter

class DocumentFilterConditionType(
    val id: String,
    val title: String,
    val statuses: List<String>
)
