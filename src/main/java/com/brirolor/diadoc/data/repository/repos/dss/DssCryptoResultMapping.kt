/*
 * Turns the polled result of one task into a per-document Success holding the task's key, the task
 * itself, the status code and the signature.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.data.network.model.dss.result.ApiDssCryptoResult
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoDocumentResult
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask

import io.reactivex.functions.Function

class DssCryptoResultMapping(
    val repository: DssCryptoRepository,
    val task: DssCryptoTask
) : Function<ApiDssCryptoResult, DssCryptoDocumentResult> {

    override fun apply(result: ApiDssCryptoResult): DssCryptoDocumentResult {
        val dssCryptoMapper = repository.dssCryptoMapper
        // The key is rebuilt from the task's own ids, not from the response.
        val key = DocumentKey(task.boxId, task.messageId, task.documentId)
        // For example, a Crashed operation gives 3 and a missing status gives 0. Either way the
        // result is still a Success, so callers read the code to tell failures apart.
        val status = dssCryptoMapper.mapStatus(result.operationStatus)
        // Only the first file's signature is used. A null or empty file list, or a null signature,
        // gives an empty string.
        val signature = result.dssFileCryptoResult?.firstOrNull()?.signature ?: ""
        return DssCryptoDocumentResult.Success(key, task, status, signature)
    }
}
