/*
 * An RxJava flatMap step that follows a posted patch by reloading one document from the server
 * through the coordinator's document interactor.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatch
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentKey
import io.reactivex.Single
import io.reactivex.functions.Function

class DocumentFetchAfterPatch(
    private val coordinator: DocumentResolveCoordinator,
    private val key: DocumentKey
) : Function<ApiMessagePatch, Single<Document>> {

    /**
     * The patch argument is ignored. Only the key given at construction decides which document is
     * loaded.
     */
    override fun apply(patch: ApiMessagePatch): Single<Document> {
        // После подтверждения обновляем документ.
        return coordinator.documentInteractor.getDocument(key, RequestStrategy.REMOTE)
    }
}
