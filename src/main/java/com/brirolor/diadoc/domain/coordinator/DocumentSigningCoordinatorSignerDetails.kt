/*
 * Fetches extended signer details for the certificate's box and thumbprint, and returns the
 * signing info with them in place of its old details. Errors from the fetch or the mapping go to
 * SignerDetailsNotFoundFunction, and whatever that emits is attached in the same way.
 */
package com.brirolor.diadoc.domain.coordinator

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.repository.repos.signer.SignerDetailsRepositoryDetailsMapper
import com.brirolor.diadoc.domain.interactor.SignerDetailsNotFoundFunction
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo

import io.reactivex.Single

internal fun DocumentSigningCoordinator.fillExtendedSignerDetails(
    needAddResolution: Boolean,
    signingInitInfo: InitialSigningInfo
): Single<InitialSigningInfo> {
    val certificate = signingInitInfo.certificate
    val signerDetailsRepository = signerDetailsInteractor.signerDetailsRepository
    // В запрос уходит порядковый номер значения: 0 или 8
    val ordinal = if (needAddResolution) 0 else 8
    // The error handler comes after the mapping, so it catches mapping failures too, but not
    // failures of the final copy.
    return (
        signerDetailsRepository.serviceApi.getExtendedSignerDetails(certificate.boxId, certificate.thumbprint, ordinal)
            .map(SignerDetailsRepositoryDetailsMapper(signerDetailsRepository.signerDetailsMapper))
    ).subscribeOnIo()
        .onErrorResumeNext(SignerDetailsNotFoundFunction)
        .map { signingInitInfo.copyWithSignerDetails(it) }
}
