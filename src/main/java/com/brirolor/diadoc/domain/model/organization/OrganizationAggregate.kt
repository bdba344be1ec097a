/*
 * Compact organization view: plain-text title and requisites plus an Int documentsCount.
 */
package com.brirolor.diadoc.domain.model.organization

data class OrganizationAggregate(
    val id: String,
    val boxId: String,
    val title: String,
    val requisites: String,
    val documentsCount: Int
)
