/*
 * Builds a ContractorBatch from a contractor search response as an RxJava Function, tagging it
 * with the given query and replacing missing contractor fields with defaults.
 */
package com.brirolor.diadoc.data.repository.repos.contractor

import com.brirolor.diadoc.data.network.model.contractor.ApiContractorObject
import com.brirolor.diadoc.domain.model.contractor.Contractor
import com.brirolor.diadoc.domain.model.contractor.ContractorBatch
import io.reactivex.functions.Function

/**
 * query is only copied into the batch and does not filter the contractors.
 */
class ContractorConverter(
    private val repository: ContractorRepository,
    private val query: String?
) : Function<ApiContractorObject, ContractorBatch> {

    /**
     * A null contractors list gives an empty batch, while totalCount and hasMoreResults are copied
     * from the response, not computed from the list.
     */
    override fun apply(response: ApiContractorObject): ContractorBatch {
        val contractors = with(repository) {
            with(contractorMapper) {
                // A null query becomes an empty string. Empty name, INN and KPP become empty
                // strings, and a missing roaming flag counts as false.
                ContractorBatch(
                    query = query.orEmpty(),
                    contractors = response.contractors.orEmpty().map {
                        // liquidatedAt is copied with no default, unlike the string fields.
                        Contractor(
                            boxId = it.boxId.orEmpty(),
                            name = it.name.orEmpty(),
                            inn = it.inn.orEmpty(),
                            kpp = it.kpp.orEmpty(),
                            liquidatedAt = it.liquidatedAt,
                            isRoaming = it.isRoaming ?: false
                        )
                    },
                    totalCount = response.totalCount,
                    hasMoreResults = response.hasMoreResults
                )
            }
        }

        return contractors
    }
}
