/*
 * Fetches the active box's contractors from the service API, filtered by text and status, and
 * parses the response into a ContractorBatch on the IO scheduler.
 */
package com.brirolor.diadoc.domain.interactor

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.repository.repos.contractor.ContractorRepository
import com.brirolor.diadoc.domain.model.contractor.ContractorBatch
import com.brirolor.diadoc.domain.model.contractor.ContractorStatus
import io.reactivex.Single

class ContractorInteractor(
    private val sessionInteractor: SessionInteractor,
    private val contractorRepository: ContractorRepository
) {
    fun getContractors(
        filter: String?,
        statuses: List<ContractorStatus>
    ): Single<ContractorBatch> {
        // Statuses are sent as one comma-separated string, so [A, B] becomes "A,B" and an empty
        // list sends an empty string. The filter, which may be null, goes both to the API and to
        // the parser.
        val statusesString = statuses.joinToString(",")
        val organizationBoxId = sessionInteractor.getOrganizationBoxId()
        return contractorRepository.serviceApi.getContractors(organizationBoxId, filter, statusesString)
            .map { contractorRepository.parseContractorBatch(filter, it) }
            .subscribeOnIo()
    }
}
