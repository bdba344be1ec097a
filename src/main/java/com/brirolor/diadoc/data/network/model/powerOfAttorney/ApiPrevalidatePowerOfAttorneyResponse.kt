/*
 * Gson response wrapper for prevalidation, carrying a single status object read from
 * PrevalidateStatus.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPrevalidatePowerOfAttorneyResponse(
    @SerializedName("PrevalidateStatus") val status: ApiPrevalidatePowerOfAttorneyStatus
)
