package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData

import io.reactivex.functions.Function

/**
 * Same mapping as classId 0 of DssCryptoRepositoryLambda0, but typed to DssCryptoTaskData.
 */
class DssCryptoTaskMapper(
    val repository: DssCryptoRepository
) : Function<DssCryptoTaskData, Any> {

    override fun apply(data: DssCryptoTaskData): Any {
        return repository.dssCryptoMapper.map(data)
    }
}
