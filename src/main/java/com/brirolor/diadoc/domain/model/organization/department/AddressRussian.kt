/*
 * Russian address split into nine non-null string parts, from zipCode through apartment.
 */
package com.brirolor.diadoc.domain.model.organization.department

data class AddressRussian(
    val zipCode: String,
    val region: String,
    val territory: String,
    val city: String,
    val locality: String,
    val street: String,
    val building: String,
    val block: String,
    val apartment: String
)
