/*
 * Translates extended signer details from the API model into the domain model, field by field.
 */
package com.brirolor.diadoc.data.network.mapper

import com.brirolor.diadoc.data.network.model.signer.ApiExtendedSignerDetails
import com.brirolor.diadoc.domain.model.signer.ExtendedSignerDetails
import com.brirolor.diadoc.domain.model.signer.SignerPowers
import com.brirolor.diadoc.domain.model.signer.SignerStatus

/**
 * Powers and status are matched by constant name through valueOf, so each domain enum must declare
 * every name its API counterpart has; otherwise valueOf throws IllegalArgumentException.
 */
class SignerDetailsMapper {

    /** Missing texts become empty; powers and status keep their names, or stay null when absent. */
    fun map(details: ApiExtendedSignerDetails): ExtendedSignerDetails = ExtendedSignerDetails(
        jobTitle = details.jobTitle.orEmpty(),
        signerInfo = details.signerInfo.orEmpty(),
        signerPowers = details.signerPowers?.let { SignerPowers.valueOf(it.name) },
        signerStatus = details.signerStatus?.let { SignerStatus.valueOf(it.name) },
        signerPowersBase = details.signerPowersBase.orEmpty(),
        signerOrgPowersBase = details.signerOrgPowersBase.orEmpty(),
        registrationCertificate = details.registrationCertificate.orEmpty()
    )
}
