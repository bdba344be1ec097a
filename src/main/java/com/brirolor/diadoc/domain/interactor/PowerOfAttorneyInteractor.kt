package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.powerOfAttorney.PowerOfAttorneyRepository
import com.brirolor.diadoc.domain.model.certificate.Certificate
import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningError
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo
import com.brirolor.diadoc.domain.model.powerOfAttorney.PowerOfAttorney
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.analytic.AnalyticsAttorney
import com.brirolor.diadoc.log.common.Event
import io.reactivex.Single
import ru.brirolor.core.extensions.subscribeOnIo

class PowerOfAttorneyInteractor(
    val sessionInteractor: SessionInteractor,
    val analytics: Analytics,
    val powerOfAttorneyRepository: PowerOfAttorneyRepository
) {

    /**
     * Logs a business event tagged with the current user id and organization box id. Both are read
     * at click time, so they match the active session.
     */
    fun handleAttorneyHowToWorkLinkClick() {
        val attorney: AnalyticsAttorney = analytics.attorney
        val userId = sessionInteractor.authManager.getUserId()
        val boxId = attorney.sessionRepository.getOrganizationBoxId()
        attorney.track.invoke(
            Event.Business(
                "how_to_work_with_attorney_link_clicked",
                mapOf("userId" to userId, "boxId" to boxId)
            )
        )
    }

    /**
     * The certificate to sign with, the default of the user's DSS certificates or else the first,
     * with the user's powers of attorney in force when its owner signs under one (none otherwise).
     * Fails with NoCertificate when the user has no DSS certificate.
     */
    fun getSuitablePowerOfAttorneys(certificates: List<Certificate>): Single<Pair<Certificate, List<PowerOfAttorney>>> {
        val dssCertificates = certificates.filter { it.isDss }
        val certificate = dssCertificates.firstOrNull { it.isDefault } ?: dssCertificates.firstOrNull()
            ?: return Single.error(DocumentSigningError.NoCertificate)
        if (!certificate.attorneyIsAvailable) {
            return Single.just(certificate to emptyList())
        }
        return powerOfAttorneyRepository.serviceApi.getEmployeePowersOfAttorney(certificate.boxId, true)
            .map { response -> certificate to response.powersOfAttorney.map(powerOfAttorneyRepository.powerOfAttorneyMapper::map) }
            .subscribeOnIo()
    }

    /**
     * The default power of attorney among them, checked against the certificate, with the
     * certificate; or that there is none.
     */
    fun chooseSigningAttorney(suitable: Pair<Certificate, List<PowerOfAttorney>>): Single<InitialSigningInfo> {
        val (certificate, attorneys) = suitable
        return Single.just(attorneys)
            .flatMap(PrevalidateAttorneyFunction(this, certificate))
            .map(InitialSigningInfoFunction(certificate))
    }
}
