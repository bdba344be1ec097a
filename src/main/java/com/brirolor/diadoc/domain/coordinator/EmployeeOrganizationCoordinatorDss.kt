/*
 * Tells whether any certificate in the list is a DSS one; an empty list gives false.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.certificate.Certificate

internal fun hasDssCertificate(certificates: List<Certificate>): Boolean {
    return certificates.isNotEmpty() && certificates.any { it.isDss }
}
