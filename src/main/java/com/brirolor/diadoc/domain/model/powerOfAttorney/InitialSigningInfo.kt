/*
 * Bundles the signing certificate with an optional attorney outcome and optional signer details,
 * both defaulting to null, so a null attorney is distinct from the NoAttorneys case.
 */
package com.brirolor.diadoc.domain.model.powerOfAttorney

import com.brirolor.diadoc.domain.model.certificate.Certificate
import com.brirolor.diadoc.domain.model.signer.ExtendedSignerDetails

data class InitialSigningInfo(
    val certificate: Certificate,
    val attorney: DefaultPowerOfAttorneyResult? = null,
    val extendedSignerDetails: ExtendedSignerDetails? = null
)
