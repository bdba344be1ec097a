package com.brirolor.diadoc.features.document.signing.powerOfAttorney

/**
 * isUsed is a var, yet still counts in equals, hashCode and copy.
 */
data class PowerOfAttorneyUiModel(
    val organization: String = "",
    val validity: String = "",
    val errors: List<String> = mutableListOf(),
    val status: Int = 4,
    var isUsed: Boolean = true,
    val isAvailable: Boolean = true,
    val isValid: Boolean = false,
    val registrationNumber: String = "",
    val issuerInn: String = "",
)
