/*
 * Holds an organization's ids, full and short names, inn and kpp, and a nullable liquidation date
 * string.
 */
package com.brirolor.diadoc.data.db.model.organization

data class OrganizationData(
    val id: String,
    val boxId: String,
    val fullName: String,
    val shortName: String,
    val inn: String,
    val kpp: String,
    val liquidationDate: String?
)
