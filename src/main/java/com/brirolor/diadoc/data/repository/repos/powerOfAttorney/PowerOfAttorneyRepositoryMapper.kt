/*
 * Maps the server's power-of-attorney prevalidation answer to its domain form through the
 * repository's prevalidation mapper, as an RxJava Function for a map step.
 */
package com.brirolor.diadoc.data.repository.repos.powerOfAttorney

import com.brirolor.diadoc.data.network.model.powerOfAttorney.ApiPrevalidatePowerOfAttorneyResponse
import com.brirolor.diadoc.domain.model.powerOfAttorney.PrevalidationPowerOfAttorney
import io.reactivex.functions.Function

class PowerOfAttorneyRepositoryMapper(
    private val repository: PowerOfAttorneyRepository
) : Function<ApiPrevalidatePowerOfAttorneyResponse, PrevalidationPowerOfAttorney> {

    override fun apply(response: ApiPrevalidatePowerOfAttorneyResponse): PrevalidationPowerOfAttorney =
        repository.prevalidationPowerOfAttorneyMapper.map(response)
}
