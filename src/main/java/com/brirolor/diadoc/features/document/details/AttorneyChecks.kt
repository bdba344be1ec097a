/*
 * Pairs a power-of-attorney checking status with its status text, compared by value.
 */
package com.brirolor.diadoc.features.document.details

import com.brirolor.diadoc.features.document.details.domain.PowerOfAttorneyCheckingStatus

data class AttorneyChecks(
    val status: PowerOfAttorneyCheckingStatus,
    val statusText: String
)
