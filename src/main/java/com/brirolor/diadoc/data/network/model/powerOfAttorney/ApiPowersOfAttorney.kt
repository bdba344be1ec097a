/*
 * Gson model that pairs one power of attorney with a flag telling whether it is the default.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowersOfAttorney(
    @SerializedName("PowerOfAttorney") val powerOfAttorney: ApiPowerOfAttorney,
    @SerializedName("IsDefault") val isDefault: Boolean
)
