package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.data.repository.repos.document.DocumentMessagePatchRepository
import com.brirolor.diadoc.domain.interactor.DocumentInteractor
import com.brirolor.diadoc.domain.interactor.DocumentResolveInteractor
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentKey
import io.reactivex.Single

/**
 * The dependencies are public so that DocumentFetchAfterPatch and DenialPatchPoster can reach
 * them.
 */
class DocumentResolveCoordinator(
    val documentInteractor: DocumentInteractor,
    val documentResolveInteractor: DocumentResolveInteractor,
    val documentMessagePatchRepository: DocumentMessagePatchRepository
) {

    /**
     * Denies the signature request addressed to the user, with the reason as its comment, and
     * gives the document as the server then has it.
     */
    fun resolveEmployeeRejectDocument(key: DocumentKey, reason: String): Single<Document> =
        documentInteractor.getDocument(key)
            .flatMap(DenialPatchPoster(this, reason))
            .flatMap(DocumentFetchAfterPatch(this, key))
}
