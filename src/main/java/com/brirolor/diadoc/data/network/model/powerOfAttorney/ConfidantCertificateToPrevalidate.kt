/*
 * Gson model naming the confidant's certificate by thumbprint; when the thumbprint is null, Gson
 * leaves the field out by default.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ConfidantCertificateToPrevalidate(
    // хеш-сумма сертификата
    @SerializedName("Thumbprint") private val thumbprint: String? = null
)
