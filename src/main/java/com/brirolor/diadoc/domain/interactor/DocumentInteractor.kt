package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.document.DocumentRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentRepositoryMapper
import com.brirolor.diadoc.data.repository.repos.document.DocumentTypeRepository
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentKey
import io.reactivex.Single

/**
 * getDocument(key) defaults to LOCAL_OR_REMOTE; REMOTE always goes to the server.
 */
class DocumentInteractor(
    val sessionInteractor: SessionInteractor,
    val documentRepository: DocumentRepository,
    val documentTypeRepository: DocumentTypeRepository
) {

    fun getDocument(
        key: DocumentKey,
        strategy: RequestStrategy
    ): Single<Document> {
        val documentSingle = when (strategy) {
            // Fails when nothing is stored locally instead of falling back to the server.
            RequestStrategy.LOCAL -> {
                documentRepository
                    .getDocumentLocal(key.boxId, key.messageId, key.documentId)
                    .toSingle()
            }

            // The server is used only when the local lookup comes back empty.
            RequestStrategy.LOCAL_OR_REMOTE -> {
                val boxId = key.boxId
                val messageId = key.messageId
                val documentId = key.documentId
                documentRepository
                    .getDocumentLocal(boxId, messageId, documentId)
                    .switchIfEmpty(documentRepository.getDocumentRemote(boxId, messageId, documentId))
            }

            RequestStrategy.REMOTE -> {
                documentRepository.getDocumentRemote(key.boxId, key.messageId, key.documentId)
            }
        }
        // The same mapping applies whatever the source, so every strategy yields the same Document
        // shape.
        return documentSingle.map(DocumentRepositoryMapper(documentRepository))
    }

    fun getDocument(key: DocumentKey): Single<Document> {
        return getDocument(key, strategy = RequestStrategy.LOCAL_OR_REMOTE)
    }
}
