/*
 * Feeds a patched message into the proceed stage of DSS signing and yields the remotely reloaded
 * document for one key.
 */
package com.brirolor.diadoc.domain.interactor.signing

import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatch
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentKey

import io.reactivex.Single
import io.reactivex.functions.Function

class PatchedMessageProceedFunction(
    private val interactor: DocumentSigningInteractor,
    private val key: DocumentKey,
) : Function<ApiMessagePatch, Single<Document>> {
    /**
     * Ignores the patch value, so every emitted patch triggers one proceed call followed by one
     * remote fetch.
     */
    override fun apply(patch: ApiMessagePatch): Single<Document> =
        interactor.createOperationProceedSource(key)
}
