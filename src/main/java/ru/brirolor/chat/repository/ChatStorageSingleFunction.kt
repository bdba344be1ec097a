/*
 * With classId 0, the input is ignored and the captured File is emitted as a Single. Any other id
 * treats the input as a DssCryptoTask and captured as the DssCryptoInteractor, then fetches the
 * task's result by boxId and id.
 */
package ru.brirolor.chat.repository

import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoErrorHandler
import com.brirolor.diadoc.data.repository.repos.dss.DssCryptoResultMapping
import com.brirolor.diadoc.domain.interactor.DssCryptoInteractor
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.core.extensions.subscribeOnIo

import java.io.File

internal class ChatStorageSingleFunction(
    private val captured: Any,
    private val classId: Int,
) : Function<Any, Any> {

    override fun apply(data: Any) = when (classId) {
        0 -> Single.just(captured as File)
        else ->
            (data as DssCryptoTask).let { task ->
                val dssRepos = (captured as DssCryptoInteractor).dssCryptoRepository
                // onErrorReturn turns a failed request into DssCryptoErrorHandler's value, so the
                // Single succeeds; subscribeOnIo sets where the request runs.
                dssRepos.serviceApi.getDssCryptoResult(task.boxId, task.id)
                    .map(DssCryptoResultMapping(dssRepos, task))
                    .onErrorReturn(DssCryptoErrorHandler(dssRepos, task))
                    .subscribeOnIo()
            }
    }
}
