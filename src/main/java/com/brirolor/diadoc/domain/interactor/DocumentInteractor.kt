/*
 * Loads documents by key from the local store, from the server, or from the store with the server
 * as fallback, as chosen by RequestStrategy. Every branch goes through the same
 * DocumentRepositoryMapper, so callers get a Document whichever source answered. The class also
 * reads a document's stored history and a box's document types, choosing between server and store
 * by the box's sync state.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.document.DocumentRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentRepositoryMapper
import com.brirolor.diadoc.data.repository.repos.document.DocumentTypeRepository
import com.brirolor.diadoc.data.repository.repos.document.DocumentTypeRepositoryFallback
import com.brirolor.diadoc.data.repository.repos.document.DocumentTypeRepositoryFunction
import com.brirolor.diadoc.domain.model.document.Document
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.domain.model.document.history.DocumentHistory
import com.brirolor.diadoc.domain.model.document.type.DocumentType
import io.reactivex.Single
import ru.brirolor.core.extensions.subscribeOnIo

class DocumentInteractor(
    val sessionInteractor: SessionInteractor,
    val documentRepository: DocumentRepository,
    val documentTypeRepository: DocumentTypeRepository
) {

    fun getDocument(
        key: DocumentKey,
        strategy: RequestStrategy
    ): Single<Document> {
        // The when has no else branch, so every RequestStrategy value must have a branch here or
        // the code does not compile.
        val documentSingle = when (strategy) {
            // LOCAL has no fallback: when nothing is stored, toSingle turns the empty result into
            // a failed Single.
            RequestStrategy.LOCAL -> {
                documentRepository
                    .getDocumentLocal(key.boxId, key.messageId, key.documentId)
                    .toSingle()
            }

            RequestStrategy.LOCAL_OR_REMOTE -> {
                val boxId = key.boxId
                val messageId = key.messageId
                val documentId = key.documentId
                // The server Single is passed in here, but it is subscribed only when the local
                // lookup completes with nothing, so a stored copy means no request.
                documentRepository
                    .getDocumentLocal(boxId, messageId, documentId)
                    .switchIfEmpty(documentRepository.getDocumentRemote(boxId, messageId, documentId))
            }

            RequestStrategy.REMOTE -> {
                documentRepository.getDocumentRemote(key.boxId, key.messageId, key.documentId)
            }
        }
        // Mapping after the when lets all three branches share one conversion to Document.
        return documentSingle.map(DocumentRepositoryMapper(documentRepository))
    }

    /**
     * Callers that name no strategy get the stored copy when there is one.
     */
    fun getDocument(key: DocumentKey): Single<Document> {
        return getDocument(key, strategy = RequestStrategy.LOCAL_OR_REMOTE)
    }

    /**
     * The history stored with the document under the category it was listed in, in the order
     * stored; empty when none is stored.
     */
    fun getDocumentHistory(key: DocumentKey, category: DocumentCategory): Single<List<DocumentHistory>> =
        documentRepository.documentHistoryDatabase.dao
            .getAll(key.messageId, key.documentId, documentRepository.documentMapper.map(category))
            .map { history -> history.map(documentRepository.documentHistoryMapper::map) }
            .subscribeOnIo()

    /**
     * The box's document types: the stored ones, or the server's once the box has never been
     * synced, falling back to the stored ones when the server fails.
     */
    fun getDocumentTypes(boxId: String): Single<List<DocumentType>> {
        val syncRepository = documentTypeRepository.syncRepository
        // The sync key joins "sync_document_types" with the box id, so each box keeps its own sync
        // state.
        val types = if (syncRepository.isEntitySyncRequired(syncRepository.createCompoundKey("sync_document_types", boxId))) {
            documentTypeRepository.getDocumentTypesRemote(boxId)
                .onErrorResumeNext(DocumentTypeRepositoryFallback(documentTypeRepository, boxId))
        } else {
            documentTypeRepository.getDocumentTypesLocal(boxId)
        }
        // Server, fallback and stored lists all reach callers through the same
        // DocumentTypeRepositoryFunction.
        return types.map(DocumentTypeRepositoryFunction(documentTypeRepository))
    }
}
