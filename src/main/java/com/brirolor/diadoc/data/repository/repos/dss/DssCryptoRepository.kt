package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.db.bases.DssCryptoTaskDatabase
import com.brirolor.diadoc.data.db.model.dss.DssCryptoTaskData
import com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper
import com.brirolor.diadoc.data.network.model.dss.result.ApiDssCryptoResult
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.DssCryptoMapper
import com.brirolor.diadoc.data.repository.repos.document.DocumentContentFileRepository
import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResult
import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResultFile
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask

/**
 * The Function and Callable classes beside it read these collaborators through their repository
 * field, so they must stay public.
 */
class DssCryptoRepository(
    val database: DssCryptoTaskDatabase,
    val serviceApi: ServiceApi,
    val dssCryptoMapper: DssCryptoMapper,
    val documentContentMapper: DocumentContentMapper,
    val documentContentFileRepository: DocumentContentFileRepository
) {
    fun toDssCryptoTask(data: DssCryptoTaskData): DssCryptoTask = dssCryptoMapper.map(data)

    /** The server's result of a task; a missing file list gives no files. */
    fun toDssCryptoResult(result: ApiDssCryptoResult): DssCryptoResult = DssCryptoResult.Success(
        dssCryptoMapper.mapStatus(result.operationStatus),
        result.dssFileCryptoResult.orEmpty().map { DssCryptoResultFile(dssCryptoMapper.mapFileStatus(it.status), it.signature.orEmpty()) }
    )
}
