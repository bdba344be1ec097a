/*
 * Maps the issuer as a type string plus four nullable entity variants. The code does not ensure
 * that only one variant is set, and because every parameter has a default, Kotlin also generates a
 * no-argument constructor.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyIssuer(
    @SerializedName("Type") val type: String? = null,
    @SerializedName("LegalEntity") val legalEntity: ApiPowerOfAttorneyIssuerLegalEntity? = null,
    @SerializedName("ForeignEntity") val foreignEntity: ApiPowerOfAttorneyIssuerForeignEntity? = null,
    @SerializedName("IndividualEntity") val individualEntity: ApiPowerOfAttorneyIssuerIndividualEntity? = null,
    @SerializedName("PhysicalEntity") val physicalEntity: ApiPowerOfAttorneyIssuerPhysicalEntity? = null
)
