package com.brirolor.diadoc.data.repository.repos.certificate

import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.CertificateMapper

/**
 * Its certificateMapper supplies the dateTimeMapper that CertificateConverter uses for key expiry.
 */
class CertificateRepository(
    val serviceApi: ServiceApi,
    val certificateMapper: CertificateMapper
)
