/*
 * Gson model of a prevalidation outcome: an optional severity, a named status id and text, plus
 * the list of errors.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPrevalidatePowerOfAttorneyStatus(
    @SerializedName("Severity") val severity: String? = null,
    @SerializedName("StatusNamedId") val powerOfAttorneyValidationStatusNamedId: String? = null,
    @SerializedName("StatusText") val statusText: String? = null,
    @SerializedName("Errors") val powerOfAttorneyValidationError: List<PowerOfAttorneyValidationError>
)
