/*
 * Gson request body for prevalidating a power of attorney, sending the confidant certificate under
 * ConfidantCertificate.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class PrevalidatePowerOfAttorneyRequestBody(
    @SerializedName("ConfidantCertificate") private val confidantCertificate: ConfidantCertificateToPrevalidate
)
