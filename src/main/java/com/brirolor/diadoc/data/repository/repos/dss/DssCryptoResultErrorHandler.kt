/*
 * Fits onErrorReturn when a result is read by task id, as DssCryptoErrorHandler does for a whole
 * task, so the stream ends with a value instead of an error.
 */
package com.brirolor.diadoc.data.repository.repos.dss

import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResult

import io.reactivex.functions.Function

class DssCryptoResultErrorHandler(
    val repository: DssCryptoRepository,
    val taskId: String
) : Function<Throwable, DssCryptoResult> {

    /**
     * Turns the failure into an Error value carrying taskId. repository is not read here.
     */
    override fun apply(error: Throwable): DssCryptoResult {
        return DssCryptoResult.Error(taskId, error)
    }
}
