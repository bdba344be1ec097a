/*
 * Prevalidation result with an integer severity and status id, optional status text, and error
 * messages.
 */
package com.brirolor.diadoc.domain.model.powerOfAttorney

data class PrevalidationPowerOfAttorney(
    val severity: Int,
    val powerOfAttorneyValidationStatusNamedId: Int,
    val statusText: String?,
    val powerOfAttorneyValidationError: List<String>
)
