/*
 * Turns the attorney list that chooseSigningAttorney passes through flatMap into a
 * DefaultPowerOfAttorneyResult. An empty list gives NoAttorneys and a list without a default gives
 * NoDefaultAttorneys, with no network call. Otherwise the default attorney is prevalidated on the
 * server against the certificate, and PrevalidationResultFunction turns the response into the
 * result. If more than one attorney is default, single throws inside apply, and flatMap emits that
 * as an error.
 */
package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ConfidantCertificateToPrevalidate
import com.brirolor.diadoc.data.network.model.powerOfAttorney.PrevalidatePowerOfAttorneyRequestBody
import com.brirolor.diadoc.data.repository.repos.powerOfAttorney.PowerOfAttorneyRepositoryMapper
import com.brirolor.diadoc.domain.model.certificate.Certificate
import com.brirolor.diadoc.domain.model.powerOfAttorney.DefaultPowerOfAttorneyResult
import com.brirolor.diadoc.domain.model.powerOfAttorney.PowerOfAttorney

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class PrevalidateAttorneyFunction(
    private val interactor: PowerOfAttorneyInteractor,
    private val certificate: Certificate
) : Function<List<PowerOfAttorney>, SingleSource<out DefaultPowerOfAttorneyResult>> {

    override fun apply(attorneys: List<PowerOfAttorney>): SingleSource<out DefaultPowerOfAttorneyResult> {
        val certificateThumbprint = certificate.thumbprint

        // Emptiness is checked first, so NoDefaultAttorneys is only reported for a list that has
        // at least one attorney.
        return if (attorneys.isEmpty()) {
            Single.just(DefaultPowerOfAttorneyResult.NoAttorneys)
        } else if (!attorneys.any { it.isDefault }) {
            Single.just(DefaultPowerOfAttorneyResult.NoDefaultAttorneys)
        } else {
            // Exactly one default attorney is expected here
            val attorney = attorneys.single { it.isDefault }
            // The box id comes from the session, not from certificate.boxId, which
            // getSuitablePowerOfAttorneys used to fetch the list.
            val boxId = interactor.sessionInteractor.getOrganizationBoxId()
            // The request body carries only the signing certificate's thumbprint; the attorney is
            // identified by its registration number and issuer INN.
            val requestBody = PrevalidatePowerOfAttorneyRequestBody(ConfidantCertificateToPrevalidate(certificateThumbprint))
            (
                interactor.powerOfAttorneyRepository.serviceApi.prevalidatePowerOfAttorney(
                    boxId, attorney.registrationNumber, attorney.issuerInn, requestBody
                )
                    .map(PowerOfAttorneyRepositoryMapper(interactor.powerOfAttorneyRepository))
            ).subscribeOnIo()
                .flatMap(PrevalidationResultFunction(interactor, attorney))
        }
    }

}
