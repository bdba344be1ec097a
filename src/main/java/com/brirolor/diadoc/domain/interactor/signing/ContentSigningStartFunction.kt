/*
 * Starts a DSS signing task for raw document bytes by wrapping them, with the fixed key and
 * certificate thumbprint, in an OperationStartSource.Content.
 */
package com.brirolor.diadoc.domain.interactor.signing

import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.dss.task.DssCryptoTask
import com.brirolor.diadoc.presentation.model.OperationStartSource

import io.reactivex.Single
import io.reactivex.functions.Function

class ContentSigningStartFunction(
    private val key: DocumentKey,
    private val certificateThumbprint: String,
    private val interactor: DocumentSigningInteractor,
) : Function<ByteArray, Single<DssCryptoTask>> {
    /**
     * Passes 1 as the last Content argument, while the buyer-title path in
     * DocumentSigningStartFunction passes 2 for the same kind of source.
     */
    override fun apply(content: ByteArray): Single<DssCryptoTask> =
        interactor.createOperationStartSource(OperationStartSource.Content(content, key, certificateThumbprint, 1))
}
