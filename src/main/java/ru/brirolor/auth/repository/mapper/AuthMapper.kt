/*
 * Converts a network authentication response into the domain AuthResult. A multi-factor challenge
 * is returned when the server marks one as required; otherwise the session counts as confirmed.
 */
package ru.brirolor.auth.repository.mapper

import ru.brirolor.auth.entity.AuthFactor
import ru.brirolor.auth.entity.AuthRequiredFactor
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.network.model.ApiAuthFactor
import ru.brirolor.auth.network.model.ApiAuthResult

internal class AuthMapper {

    /**
     * A null multiFactor, or a required flag that is false or null, yields SessionConfirmed. When
     * required is true, partialFactorToken must be present, because the assertion throws
     * otherwise.
     */
    fun mapAuthResult(authResult: ApiAuthResult): AuthResult = if (authResult.multiFactor?.required == true) {
        AuthResult.MultiFactorRequired(
            partialFactorToken = authResult.multiFactor.partialFactorToken!!,
            requiredFactors = authResult.multiFactor.requiredFactors?.map {
                AuthRequiredFactor(
                    factor = when (it.factor) {
                        ApiAuthFactor.Totp -> AuthFactor.Totp
                        ApiAuthFactor.Phone -> AuthFactor.Phone
                        // A missing factor type becomes Unknown and a missing identity value
                        // becomes an empty string, so an incomplete factor still maps.
                        null -> AuthFactor.Unknown
                    },
                    identityValue = it.identityValue.orEmpty(),
                )
            }
        )
    } else {
        AuthResult.SessionConfirmed
    }
}
