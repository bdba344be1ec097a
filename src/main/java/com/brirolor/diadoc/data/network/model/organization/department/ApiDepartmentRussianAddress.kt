/*
 * Maps a Russian address split into separate fields, from zip code down to apartment, each read by
 * its own JSON key. All are nullable strings, so values keep whatever form the JSON gives, and
 * nothing here validates or joins them.
 */
package com.brirolor.diadoc.data.network.model.organization.department

import com.google.gson.annotations.SerializedName

class ApiDepartmentRussianAddress {
    @SerializedName("ZipCode")
    val zipCode: String? = null

    @SerializedName("Region")
    val region: String? = null

    @SerializedName("Territory")
    val territory: String? = null

    @SerializedName("City")
    val city: String? = null

    @SerializedName("Locality")
    val locality: String? = null

    @SerializedName("Street")
    val street: String? = null

    @SerializedName("Building")
    val building: String? = null

    @SerializedName("Block")
    val block: String? = null

    @SerializedName("Apartment")
    val apartment: String? = null
}
