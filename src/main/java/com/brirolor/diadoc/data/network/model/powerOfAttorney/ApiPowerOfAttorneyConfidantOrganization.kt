/*
 * Maps the confidant's organization with an inn, an optional kpp and a name, all private to this
 * class.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyConfidantOrganization(
    @SerializedName("Inn") private val inn: String,
    @SerializedName("Kpp") private val kpp: String? = null,
    @SerializedName("Name") private val name: String
)
