package com.brirolor.diadoc.data.repository.repos.contractor

import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.ContractorMapper

/**
 * Supplies the contractorMapper that ContractorConverter brings into scope while building a batch.
 */
class ContractorRepository(
    val serviceApi: ServiceApi,
    val contractorMapper: ContractorMapper
)
