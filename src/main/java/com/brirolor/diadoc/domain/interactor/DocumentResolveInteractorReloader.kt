/*
 * Rx Function that, given a message patch, reloads from the server the document for the key it was
 * built with.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatch
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentKey
import io.reactivex.Single
import io.reactivex.functions.Function

// Reloads the document from the server once its message has been patched
public class DocumentResolveInteractorReloader(
    private val interactor: DocumentResolveInteractor,
    private val key: DocumentKey
) : Function<ApiMessagePatch, Single<Document>> {

    /**
     * The patch itself is not read; the result depends only on key, and no stored copy is
     * consulted.
     */
    public override fun apply(item: ApiMessagePatch): Single<Document> {
        return interactor
            .documentInteractor
            .getDocument(
                key = key,
                strategy = RequestStrategy.REMOTE
            )
    }
}
