/*
 * Maps the identifier pair of a power of attorney: the registration number and the issuer inn.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyFullId(
    @SerializedName("RegistrationNumber") val registrationNumber: String,
    @SerializedName("IssuerInn") val issuerInn: String
)
