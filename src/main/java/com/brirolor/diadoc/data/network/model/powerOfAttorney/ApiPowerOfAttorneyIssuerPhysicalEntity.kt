/*
 * Gson model of an individual issuer: the Inn stays private, and the person name may be null.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyIssuerPhysicalEntity(
    @SerializedName("Inn") private val inn: String,
    @SerializedName("PersonName") val personName: ApiFullName?
)
