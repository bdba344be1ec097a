/*
 * Gson model of a legal-entity issuer; only the organization name is readable, while Inn and Kpp
 * stay private.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyIssuerLegalEntity(
    @SerializedName("Inn") private val inn: String,
    @SerializedName("Kpp") private val kpp: String,
    @SerializedName("OrganizationName") val organizationName: String
)
