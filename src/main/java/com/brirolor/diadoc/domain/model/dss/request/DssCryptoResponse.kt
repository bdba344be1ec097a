package com.brirolor.diadoc.domain.model.dss.request

/**
 * @param taskId айди задачи
 * @param patchedContentId айди файла который мы заменили на исправленный контент
 */
class DssCryptoResponse(
    val taskId: String,
    val patchedContentId: String? = null
)
