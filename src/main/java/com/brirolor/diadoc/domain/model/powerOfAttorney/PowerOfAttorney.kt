/*
 * Power-of-attorney record holding issuer organization, registration number, issuer INN, default
 * flag, and expiry as a ThreeTen OffsetDateTime.
 */
package com.brirolor.diadoc.domain.model.powerOfAttorney

import org.threeten.bp.OffsetDateTime

data class PowerOfAttorney(
    val organizationName: String,
    val expireAt: OffsetDateTime,
    val registrationNumber: String,
    val issuerInn: String,
    val isDefault: Boolean
)
