package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.CertificateInteractor

/**
 * Groups the organization coordinator with the certificate interactor and adds no logic of its
 * own.
 */
class OrganizationCertificateCoordinator(
    val organizationCoordinator: OrganizationCoordinator,
    val certificateInteractor: CertificateInteractor
)
