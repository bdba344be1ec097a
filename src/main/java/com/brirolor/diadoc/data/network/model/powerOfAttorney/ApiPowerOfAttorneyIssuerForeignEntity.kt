/*
 * Maps a foreign issuer entity. Here inn and kpp are private and nullable, while organizationName
 * is public and declared non-null.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyIssuerForeignEntity(
    @SerializedName("Inn") private val inn: String? = null,
    @SerializedName("Kpp") private val kpp: String? = null,
    @SerializedName("OrganizationName") val organizationName: String
)
