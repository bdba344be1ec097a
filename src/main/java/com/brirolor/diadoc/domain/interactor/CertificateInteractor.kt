/*
 * Loads the certificates of the active organization's box and, for signing, pairs them with a
 * suitable power of attorney. The box id is read as soon as getCertificates is called. The request
 * and the parsing wait for the active organization to resolve, because parsing needs its INN.
 */
package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.repository.repos.certificate.CertificateRepository
import com.brirolor.diadoc.domain.model.certificate.Certificate
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo
import com.brirolor.diadoc.extensions.isHttpNotFound
import io.reactivex.Single

class CertificateInteractor(
    private val sessionInteractor: SessionInteractor,
    private val organizationInteractor: OrganizationInteractor,
    private val certificateRepository: CertificateRepository,
    private val powerOfAttorneyInteractor: PowerOfAttorneyInteractor
) {
    fun getCertificates(): Single<List<Certificate>> {
        val activeOrganization = organizationInteractor.getActiveOrganization()
        val organizationBoxId = sessionInteractor.getOrganizationBoxId()
        return activeOrganization.flatMap { organization ->
            certificateRepository.serviceApi.getCertificates(organizationBoxId)
                .map { certificateRepository.parseCertificates(organizationBoxId, organization.inn, it) }
                .subscribeOnIo()
        }
    }

    fun getSigningCertificateWithAttorney(): Single<InitialSigningInfo> {
        return getCertificates()
            .onErrorResumeNext {
                Single.error(if (it.isHttpNotFound()) DocumentSigningError.NoCertificate else it)
            }
            .flatMap(powerOfAttorneyInteractor::getSuitablePowerOfAttorneys)
            .flatMap(powerOfAttorneyInteractor::chooseSigningAttorney)
    }
}
