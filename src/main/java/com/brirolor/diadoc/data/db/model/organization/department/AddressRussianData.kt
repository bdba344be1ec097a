/*
 * Russian address kept as separate non-null strings, from zip code and region down to apartment.
 */
package com.brirolor.diadoc.data.db.model.organization.department

data class AddressRussianData(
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
