/*
 * indexOf does the coding. Severity "Warning" sits at index 3 and becomes 4, while an unlisted
 * value gives -1 and so 0. A missing error list becomes empty, and each error is reduced to its
 * text.
 */
package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPrevalidatePowerOfAttorneyResponse
import com.brirolor.diadoc.domain.model.powerOfAttorney.PrevalidationPowerOfAttorney

/**
 * The prevalidation answer with severity and status as Int codes: the position of the server's
 * value in its list plus one, 0 for a missing or unlisted one. Severity 5 is Error and status 4 is
 * IsNotValid, the pair PrevalidationResultFunction treats as an invalid power of attorney.
 */
class PrevalidationPowerOfAttorneyMapper {

    fun map(response: ApiPrevalidatePowerOfAttorneyResponse): PrevalidationPowerOfAttorney = with(response.status) {
        PrevalidationPowerOfAttorney(
            severity = SEVERITIES.indexOf(severity) + 1,
            powerOfAttorneyValidationStatusNamedId = STATUSES.indexOf(powerOfAttorneyValidationStatusNamedId) + 1,
            statusText = statusText,
            powerOfAttorneyValidationError = powerOfAttorneyValidationError.orEmpty().map { it.text }
        )
    }

    private companion object {
        /**
         * The order of these names defines the codes; inserting or moving a name shifts every code
         * after it.
         */
        val SEVERITIES = listOf("UnknownSeverity", "Info", "Success", "Warning", "Error")
        val STATUSES = listOf("UnknownStatus", "CanNotBeValidated", "IsValid", "IsNotValid", "ValidationError")
    }
}
