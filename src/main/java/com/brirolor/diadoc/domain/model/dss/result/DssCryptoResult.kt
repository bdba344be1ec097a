/*
 * Success holds a status and result files; Error holds a task id and its throwable.
 */
package com.brirolor.diadoc.domain.model.dss.result

sealed class DssCryptoResult {
    data class Success(
        val status: Int,
        val files: List<DssCryptoResultFile>
    ) : DssCryptoResult()

    data class Error(
        val taskId: String,
        val error: Throwable
    ) : DssCryptoResult()
}
