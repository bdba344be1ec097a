/*
 * Turns an already-received contractor response and its query into a ContractorBatch by running
 * ContractorConverter synchronously, which uses this repository's contractorMapper as its scope.
 */
package com.brirolor.diadoc.data.repository.repos.contractor

import com.brirolor.diadoc.data.network.model.contractor.ApiContractorObject
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.ContractorMapper
import com.brirolor.diadoc.domain.model.contractor.ContractorBatch

class ContractorRepository(
    val serviceApi: ServiceApi,
    val contractorMapper: ContractorMapper
) {
    fun parseContractorBatch(query: String?, response: ApiContractorObject): ContractorBatch =
        ContractorConverter(this, query).apply(response)
}
