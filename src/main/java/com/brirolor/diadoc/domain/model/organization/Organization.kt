/*
 * Immutable organization record; liquidationDate is the only nullable field, stored as text.
 */
package com.brirolor.diadoc.domain.model.organization

data class Organization(
    val id: String,
    val boxId: String,
    val fullName: String,
    val shortName: String,
    val inn: String,
    val kpp: String,
    val liquidationDate: String?
)
