/*
 * Shaped for onErrorReturn on one task's result: the failure becomes an Error value holding
 * task.id, so a caller checks the result type instead of waiting for an error signal.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.domain.model.dss.request.DssCryptoDocumentResult
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask

import io.reactivex.functions.Function

class DssCryptoErrorHandler(
    val repository: DssCryptoRepository,
    val task: DssCryptoTask
) : Function<Throwable, DssCryptoDocumentResult> {

    /**
     * Turns any error into an Error value tagged with the task id, so a failed task still yields a
     * result.
     */
    override fun apply(error: Throwable): DssCryptoDocumentResult {
        return DssCryptoDocumentResult.Error(task.id, error)
    }
}
