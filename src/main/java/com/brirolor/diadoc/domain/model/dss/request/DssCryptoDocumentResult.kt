/*
 * Outcome of a DSS crypto operation for one document: Success carries the document key, task,
 * status and signature, while Error holds only the task id and cause.
 */
package com.brirolor.diadoc.domain.model.dss.request

import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask

sealed class DssCryptoDocumentResult {
    data class Success(
        val key: DocumentKey,
        val task: DssCryptoTask,
        val status: Int,
        val signature: String
    ) : DssCryptoDocumentResult()

    data class Error(
        val taskId: String,
        val error: Throwable
    ) : DssCryptoDocumentResult()
}
