/*
 * Gson wrapper for a single Long tick count read from the Ticks field.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiTicks(
    @SerializedName("Ticks") val ticks: Long
)
