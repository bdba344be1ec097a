/*
 * Maps an individual issuer entity; inn is private, so outside code can read only
 * organizationName.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyIssuerIndividualEntity(
    @SerializedName("Inn") private val inn: String,
    @SerializedName("OrganizationName") val organizationName: String
)
