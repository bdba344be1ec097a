/*
 * Sealed outcome of a default power-of-attorney lookup: only Default carries validation info, and
 * two singletons carry nothing, so a when over it can be exhaustive.
 */
package com.brirolor.diadoc.domain.model.powerOfAttorney

sealed class DefaultPowerOfAttorneyResult {
    data class Default(
        val attorneyInfo: PowerOfAttorneyValidationInfo
    ) : DefaultPowerOfAttorneyResult()
    object NoAttorneys : DefaultPowerOfAttorneyResult()
    object NoDefaultAttorneys : DefaultPowerOfAttorneyResult()
}
