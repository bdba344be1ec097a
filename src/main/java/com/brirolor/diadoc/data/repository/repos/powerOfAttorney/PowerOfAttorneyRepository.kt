package com.brirolor.diadoc.data.repository.repos.powerOfAttorney

import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.PowerOfAttorneyMapper
import com.brirolor.diadoc.data.repository.mapper.PrevalidationPowerOfAttorneyMapper

/**
 * Holds the API and the mappers that PowerOfAttorneyInteractor's functions use.
 */
class PowerOfAttorneyRepository(
    val serviceApi: ServiceApi,
    val powerOfAttorneyMapper: PowerOfAttorneyMapper,
    val prevalidationPowerOfAttorneyMapper: PrevalidationPowerOfAttorneyMapper
)
