/*
 * Reduces a certificate list to whether any entry is DSS, so an empty list yields false.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.certificate.Certificate

import io.reactivex.functions.Function

object HasDssCertificateMapper : Function<List<Certificate>, Boolean> {

    override fun apply(certificates: List<Certificate>): Boolean {
        return certificates.any { it.isDss }
    }

}
