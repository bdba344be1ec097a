package com.brirolor.diadoc.data.repository.repos.signer

import com.brirolor.diadoc.data.network.mapper.SignerDetailsMapper
import com.brirolor.diadoc.data.network.service.ServiceApi

/**
 * Holds the API and the mapper that DocumentSigningCoordinator uses for signer details.
 */
class SignerDetailsRepository(
    val serviceApi: ServiceApi,
    val signerDetailsMapper: SignerDetailsMapper
)
