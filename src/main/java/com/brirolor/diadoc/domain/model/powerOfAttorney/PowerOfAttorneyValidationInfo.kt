/*
 * Validation outcome for one default power of attorney: a validity flag plus error messages.
 */
package com.brirolor.diadoc.domain.model.powerOfAttorney

data class PowerOfAttorneyValidationInfo(
    val isValid: Boolean,
    val errors: List<String>,
    val defaultPowerOfAttorney: PowerOfAttorney
)
