/*
 * Immutable contractor record keyed by a non-null boxId, with nullable name, inn, kpp and
 * liquidatedAt.
 */
package com.brirolor.diadoc.domain.model.contractor

data class Contractor(
    val boxId: String,
    val name: String?,
    val inn: String?,
    val kpp: String?,
    val liquidatedAt: Long?,
    val isRoaming: Boolean
)
