/*
 * Maps the confidant of a power of attorney. Its properties are private, so other code cannot read
 * them, and organization stays null when absent.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyConfidant(
    @SerializedName("PersonName") private val personName: ApiFullName,
    @SerializedName("Inn") private val inn: String,
    @SerializedName("Organization") private val organization: ApiPowerOfAttorneyConfidantOrganization? = null
)
