/*
 * Gson model giving the time a credential ban ends, read from BanEndedAt.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

internal class ApiCredentialGuardInfo {

    @SerializedName("BanEndedAt")
    val banEndedAt: OffsetDateTime? = null
}
