/*
 * Describes one signer to apply to a document: its box id, its certificate thumbprint and an
 * optional power of attorney.
 */
package com.brirolor.diadoc.data.network.model.dss.prepare.request

import com.google.gson.annotations.SerializedName
import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPowerOfAttorneyToPost

/**
 * Every field is nullable, so a signer may carry any subset of the three.
 */
class ApiExtendedSigner(

    @field:SerializedName("BoxId") private val boxId: String?,
    @field:SerializedName("SignerCertificateThumbprint") private val signerCertificateThumbprint: String?,
    @field:SerializedName("PowerOfAttorney") private val powerOfAttorney: ApiPowerOfAttorneyToPost?

)
