/*
 * Maps a power of attorney through non-null constructor parameters. Gson does not enforce Kotlin
 * nullability, so a missing key can still leave these fields null at runtime.
 */
package com.brirolor.diadoc.data.network.model.powerOfAttorney

import com.google.gson.annotations.SerializedName

data class ApiPowerOfAttorney(
    @SerializedName("FullId") val fullId: ApiPowerOfAttorneyFullId,
    @SerializedName("Issuer") val issuer: ApiPowerOfAttorneyIssuer,
    @SerializedName("Confidant") private val confidant: ApiPowerOfAttorneyConfidant,
    @SerializedName("StartAt") private val startAt: ApiTicks,
    @SerializedName("ExpireAt") val expireAt: ApiTicks
)
