/*
 * Pairs a power-of-attorney check's display text with a domain status and a validation status
 * identifier.
 */
package com.brirolor.diadoc.data.db.model.document.status

import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus

data class PowerOfAttorneyChecking(
    val text: String,
    val severity: PowerOfAttorneyCheckingStatus,
    val powerOfAttorneyValidationStatusNamedId: String
)
