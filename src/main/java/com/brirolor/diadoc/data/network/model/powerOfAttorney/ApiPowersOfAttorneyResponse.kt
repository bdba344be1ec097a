/*
 * Gson response wrapper holding the list of powers of attorney, each with its default flag.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowersOfAttorneyResponse(
    @SerializedName("PowersOfAttorney") val powersOfAttorney: List<ApiPowersOfAttorney>
)
