/*
 * Requests the result of a DSS signing task by its box id and task id and converts the reply with
 * DssCryptoResultMapping, which gets both the repository and the task. onErrorReturn sits after
 * the mapping, so a failure in either the request or the mapping ends as an Error carrying the
 * task id.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoRepository
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoResultMapping
import com.brirolor.diadoc.domain.model.dss.request.DssCryptoDocumentResult
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask
import io.reactivex.Single
import ru.brirolor.core.extensions.subscribeOnIo

class DssCryptoInteractor(
    val dssCryptoRepository: DssCryptoRepository
) {

    /** The server's result of a document signing task; a failed request becomes an Error result. */
    fun getDocumentResult(task: DssCryptoTask): Single<DssCryptoDocumentResult> =
        dssCryptoRepository.serviceApi.getDssCryptoResult(task.boxId, task.id)
            .map(DssCryptoResultMapping(dssCryptoRepository, task))
            .onErrorReturn { DssCryptoDocumentResult.Error(task.id, it) }
            .subscribeOnIo()
}
