/*
 * Chooses its branch by a classId fixed at construction. A DssCryptoRepository target maps stored
 * crypto tasks, and a ContractorListViewModel target builds contractor item view models from a
 * batch.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData
import com.brirolor.diadoc.domain.model.contractor.ContractorBatch
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel

import io.reactivex.functions.Function

/**
 * One Function serves two unrelated callers. classId 0 maps a DssCryptoTaskData with the
 * repository's mapper, and any other value treats target as ContractorListViewModel.
 */
class DssCryptoTaskOrContractorItemsFunction(
    val target: Any,
    val classId: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // classId is a val, so an instance always takes the same branch. For example, classId 0
        // with a repository target maps every task the stream emits, and classId 1 sends every
        // value to createContractorItemViewModels.
        return when (classId) {
            // Casts are unchecked, so a classId that doesn't match target throws
            // ClassCastException.
            0 -> (target as DssCryptoRepository).dssCryptoMapper.map(value as DssCryptoTaskData)
            else -> (target as ContractorListViewModel).createContractorItemViewModels(value as ContractorBatch)
        }
    }
}
