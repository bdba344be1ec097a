package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.db.bases.DssCryptoTaskDatabase
import com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.DssCryptoMapper
import com.brirolor.diadoc.data.repository.repos.document.DocumentContentFileRepository

/**
 * The DssCryptoRepositoryLambda classes read these collaborators through their repository field,
 * so they must stay public.
 */
class DssCryptoRepository(
    val database: DssCryptoTaskDatabase,
    val serviceApi: ServiceApi,
    val dssCryptoMapper: DssCryptoMapper,
    val documentContentMapper: DocumentContentMapper,
    val documentContentFileRepository: DocumentContentFileRepository
)
