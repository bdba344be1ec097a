package com.brirolor.diadoc.data.repository.repos.preview

import com.brirolor.diadoc.data.network.service.ServiceApi

/**
 * Holds the API that DocumentPreviewInteractor asks for print forms and the file store they go to.
 */
class DocumentPreviewRepository(
    val serviceApi: ServiceApi,
    val fileRepository: DocumentPreviewFileRepository
)
