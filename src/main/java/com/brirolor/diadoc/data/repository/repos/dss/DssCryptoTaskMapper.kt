/*
 * Adapts the DSS crypto repository's dssCryptoMapper to an RxJava Function, so a stream of stored
 * DssCryptoTaskData can be mapped to domain DssCryptoTask values.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask

import io.reactivex.functions.Function

/**
 * Same mapping as classId 0 of DssCryptoTaskOrContractorItemsFunction, but typed to DssCryptoTaskData.
 */
class DssCryptoTaskMapper(
    val repository: DssCryptoRepository
) : Function<DssCryptoTaskData, DssCryptoTask> {

    override fun apply(data: DssCryptoTaskData): DssCryptoTask {
        return repository.dssCryptoMapper.map(data)
    }
}
