/*
 * Parses an already-received certificate response into Certificate models by running
 * CertificateConverter directly, with no Rx stream; the converter uses this repository's
 * certificateMapper as its scope.
 */
package com.brirolor.diadoc.data.repository.repos.certificate

import com.brirolor.diadoc.data.network.model.certificate.ApiCertificatesObject
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.CertificateMapper
import com.brirolor.diadoc.domain.model.certificate.Certificate

class CertificateRepository(
    val serviceApi: ServiceApi,
    val certificateMapper: CertificateMapper
) {
    fun parseCertificates(boxId: String, inn: String, response: ApiCertificatesObject): List<Certificate> =
        CertificateConverter(this, boxId, inn).apply(response)
}
