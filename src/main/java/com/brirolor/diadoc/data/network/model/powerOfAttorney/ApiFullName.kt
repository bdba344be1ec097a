package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

/**
 * A person's name in a power of attorney; any part may be absent.
 */
data class ApiFullName(
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("MiddleName") val middleName: String? = null
)
