/*
 * Gson request body that sends a power-of-attorney full id under FullId, together with a
 * UseDefault flag.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorneyToPost(
    @SerializedName("FullId") private val powerOfAttorneyFullId: ApiPowerOfAttorneyFullId
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy and is always sent as
     * false; toString is overridden to show it.
     */
    @SerializedName("UseDefault") private val useDefault = false

    override fun toString(): String =
        "ApiPowerOfAttorneyToPost(useDefault=$useDefault, powerOfAttorneyFullId=$powerOfAttorneyFullId)"
}
