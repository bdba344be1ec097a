package com.brirolor.diadoc.features.document.signing.powerOfAttorney

/**
 * isUsed is a var, yet still counts in equals, hashCode and copy.
 */
data class PowerOfAttorneyUiModel(
    val organization: String = "",
    val validity: String = "",
    val errors: List<String> = mutableListOf(),
    val status: Status = Status.NONE,
    var isUsed: Boolean = true,
    val isAvailable: Boolean = true,
    val isValid: Boolean = false,
    val registrationNumber: String = "",
    val issuerInn: String = "",
) {
    /**
     * SUCCESS: the user's default power of attorney; EMPTY: the user has none; NONE_SELECTED: none
     * of them is the default; NONE: nothing known yet, nothing shown.
     */
    enum class Status { SUCCESS, EMPTY, NONE_SELECTED, NONE }
}
