/*
 * Gson model of one validation error; only its text is public, and the code stays private.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class PowerOfAttorneyValidationError(
    @SerializedName("Code") private val code: String,
    @SerializedName("Text") val text: String
)
