package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.domain.model.certificate.Certificate
import com.brirolor.diadoc.domain.model.powerOfAttorney.DefaultPowerOfAttorneyResult
import com.brirolor.diadoc.domain.model.powerOfAttorney.InitialSigningInfo

import io.reactivex.functions.Function

internal class InitialSigningInfoFunction(
    private val certificate: Certificate
) : Function<DefaultPowerOfAttorneyResult, InitialSigningInfo> {

    /**
     * Pairs every result, NoAttorneys and NoDefaultAttorneys too, with the certificate; the signer
     * details are left for later.
     */
    override fun apply(result: DefaultPowerOfAttorneyResult): InitialSigningInfo =
        InitialSigningInfo(certificate, result)

}
