package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentKey
import io.reactivex.Single

/**
 * Reloads a document once a resolution has been posted for it.
 */
class DocumentResolveInteractor(
    val documentInteractor: DocumentInteractor,
    val documentMessagePatchRepository: DocumentMessagePatchRepository
) {

    /** The document from the server, whose copy now holds the posted resolution. */
    fun updateDocument(key: DocumentKey): Single<Document> =
        documentInteractor.getDocument(key, RequestStrategy.REMOTE)
}
