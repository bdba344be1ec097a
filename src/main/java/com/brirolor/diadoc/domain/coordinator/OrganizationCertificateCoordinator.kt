package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.interactor.CertificateInteractor
import com.brirolor.diadoc.domain.model.document.filter.OrganizationCertificateAggregate
import com.brirolor.diadoc.domain.model.organization.OrganizationAggregate
import com.brirolor.diadoc.extensions.isHttpNotFound
import io.reactivex.Single

/**
 * Groups the organization coordinator with the certificate interactor: the active organization
 * and whether the user can sign for it through DSS.
 */
class OrganizationCertificateCoordinator(
    val organizationCoordinator: OrganizationCoordinator,
    val certificateInteractor: CertificateInteractor
) {

    /** The active organization, without document counts. */
    fun getOrganization(): Single<OrganizationAggregate> =
        organizationCoordinator.organizationInteractor.getActiveOrganization()
            .map(OrganizationWithoutCountersMapper(organizationCoordinator))

    /**
     * The active organization and whether the user has a DSS certificate in it; having no
     * certificate at all (404) counts as having none.
     */
    fun checkCertificates(): Single<OrganizationCertificateAggregate> =
        Single.zip(
            getOrganization(),
            certificateInteractor.getCertificates().map(HasDssCertificateMapper)
                .onErrorResumeNext { if (it.isHttpNotFound()) Single.just(false) else Single.error(it) },
            OrganizationCertificateCombiner
        )
}
