/*
 * Holds the same ban-end time as ApiCredentialGuardInfo, read from the snake_case key
 * ban_ended_at.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

internal class ApiOpenIdCredentialGuardInfo {

    @SerializedName("ban_ended_at")
    val banEndedAt: OffsetDateTime? = null
}
