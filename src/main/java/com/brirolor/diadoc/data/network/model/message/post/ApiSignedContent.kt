package com.brirolor.diadoc.data.network.model.message.post

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyToPost

/**
 * обёртка для подписи
 */
data class ApiSignedContent (
    @SerializedName("NameOnShelf")
    val nameOnShelf: String,
    @SerializedName("Signature")
    val signature: String?,
    @SerializedName("PowerOfAttorney")
    val powerOfAttorney: ApiPowerOfAttorneyToPost?
)
