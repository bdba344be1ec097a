/*
 * Reads documents from the local database and refreshes them from the service API, with every
 * public chain subscribed on the IO scheduler through subscribeOnIo. For a single document, the
 * remote result is paired with the matching local rows before DocumentMapFunction maps them. For a
 * list, the first page is requested, DocumentsRemoteMapFunction turns it into a batch plus history
 * records, and DocumentsRemoteConvertFunction stores both and removes cached rows outside the
 * received range. Only after that succeeds is the sync time for the box and category written.
 * Local reads wrap cached rows in a batch without calling the API.
 */
package com.brirolor.diadoc.data.repository.repos.document

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.bases.DocumentDatabase
import com.brirolor.diadoc.data.db.bases.DocumentHistoryDatabase
import com.brirolor.diadoc.data.db.model.document.DocumentBatchData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData
import com.brirolor.diadoc.data.network.mapper.common.DateTimeMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentDataMapper
import com.brirolor.diadoc.data.network.mapper.document.DocumentHistoryDataMapper
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.DocumentHistoryMapper
import com.brirolor.diadoc.data.repository.mapper.DocumentMapper
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.di.provider.DateTimeProvider
import com.brirolor.diadoc.domain.model.document.DocumentBatch
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import kotlin.Pair

class DocumentRepository(
    val documentDatabase: DocumentDatabase,
    val documentHistoryDatabase: DocumentHistoryDatabase,
    val serviceApi: ServiceApi,
    val dateTimeMapper: DateTimeMapper,
    val documentDataMapper: DocumentDataMapper,
    val documentMapper: DocumentMapper,
    val documentHistoryDataMapper: DocumentHistoryDataMapper,
    val documentHistoryMapper: DocumentHistoryMapper,
    val syncRepository: SyncRepository,
    val dateTimeProvider: DateTimeProvider
) {

    companion object {
        private val SYNC_MILLIS = TimeUnit.HOURS.toMillis(1)
    }

    fun getDocumentLocal(boxId: String, messageId: String, documentId: String): Maybe<DocumentData> {
        return documentDatabase.dao.get(boxId, messageId, documentId).subscribeOnIo()
    }

    /**
     * Asks the API to expand actions, history, status and links. The local rows are queried only
     * after the remote call succeeds, so a network error ends the chain before any database read.
     */
    fun getDocumentRemote(boxId: String, messageId: String, documentId: String): Single<DocumentData> {
        return (
            serviceApi.getDocument(boxId, messageId, documentId, "actions,history,status,links")
                .flatMap { document ->
                    documentDatabase.dao.getAll(boxId, messageId, documentId)
                        .map { Pair(document, it) }
                }
                .map(DocumentMapFunction(this))
        ).subscribeOnIo()
    }

    /**
     * Wraps every cached row of this box and category in a batch whose first field is null.
     * FallbackToLocalDocuments calls this method when a remote fetch fails.
     */
    fun getDocumentsLocal(boxId: String, category: DocumentCategoryData): Single<DocumentBatchData> {
        return (
            documentDatabase.dao.getAll(boxId, category)
                .map { DocumentBatchData(null, it) }
        ).subscribeOnIo()
    }

    fun getDocumentsRemote(
        boxId: String,
        category: DocumentCategoryData,
        filter: DocumentFilter,
        count: Int
    ): Single<DocumentBatchData> {
        // Always requests the first page by passing a null afterIndexKey. The database writes in
        // DocumentsRemoteConvertFunction happen before doOnSuccess records the sync time.
        return (
            getDocumentsRemoteInternal(boxId, category, filter, count, null)
                .map(DocumentsRemoteConvertFunction(this, category, boxId))
                .doOnSuccess {
                    // Update sync
                    val millis = if (filter.isEmpty()) {
                        System.currentTimeMillis()
                    } else {
                        0L
                    }

                    // The sync key is nested: the "sync_documents" prefix combined with a second
                    // compound key made from the box id and the category key.
                    syncRepository.updateEntitySync(
                        syncRepository.createCompoundKey(
                            "sync_documents",
                            syncRepository.createCompoundKey(boxId, category.key)
                        ),
                        millis
                    )
                }
        ).subscribeOnIo()
    }

    /**
     * Results are requested in descending order. afterIndexKey is passed straight to the API, and
     * the only caller here passes null.
     */
    fun getDocumentsRemoteInternal(
        boxId: String,
        category: DocumentCategoryData,
        filter: DocumentFilter,
        count: Int,
        afterIndexKey: String?
    ): Single<Pair<DocumentBatchData, List<DocumentHistoryData>>> {
        // Only one date period is sent: the first if it is set, otherwise the second. If both are
        // null, the from, to and kind arguments are all built from null.
        val datePeriod = filter.datePeriodFirst ?: filter.datePeriodSecond

        return serviceApi.getDocuments(
            boxId,
            category.key,
            count,
            filter.documentStatusId,
            filter.documentTypeId,
            filter.partnerBoxId,
            filter.senderDepartmentId,
            filter.recipientDepartmentId,
            filter.locationDepartmentId,
            filter.includeSubDepartments,
            dateTimeMapper.map(datePeriod?.period?.from),
            dateTimeMapper.map(datePeriod?.period?.to),
            datePeriod?.kind?.apiValue,
            "descending",
            "actions,history,status,links",
            afterIndexKey
        )
            .map(DocumentsRemoteMapFunction(this, category, count))
    }

    /**
     * Converts a stored batch to the domain DocumentBatch without touching any database.
     */
    fun mapDocuments(batch: DocumentBatchData): DocumentBatch = documentMapper.map(batch)

    /**
     * Stores a further page of the list, keeping the rows already cached.
     */
    fun mapRemoteDocuments(pair: Pair<DocumentBatchData, List<DocumentHistoryData>>): DocumentBatchData =
        SaveBatchWithHistory(this).apply(pair)

    /**
     * Runs inside getDocumentsRemote's map step, so its database writes and deletes finish before
     * the Single emits.
     */
    private class DocumentsRemoteConvertFunction(
        private val documentRepository: DocumentRepository,
        private val category: DocumentCategoryData,
        private val boxId: String
    ) : Function<Pair<DocumentBatchData, List<DocumentHistoryData>>, DocumentBatchData> {

        override fun apply(pair: Pair<DocumentBatchData, List<DocumentHistoryData>>): DocumentBatchData {
            val batch = pair.first
            val histories = pair.second

            // Save history
            documentRepository.documentHistoryDatabase.writeAll(histories)

            // Save documents
            documentRepository.documentDatabase.dao.writeAll(batch.documents)

            // Cleanup outdated docs
            if (!batch.documents.isEmpty()) {
                // A page shorter than the requested count leads to a deleteExceptFirst call with
                // the received size. For example, a count of 20 with 7 documents received passes
                // 7. An empty page skips this whole cleanup block.
                if (batch.documents.size < batch.count) {
                    documentRepository.documentDatabase.deleteExceptFirst(boxId, category, batch.documents.size)
                }

                // The index keys of the first and last received documents bound the range that
                // deleteOutdated works on.
                val firstIndexKey = DocumentIndexKeyHelper.ofFirst(batch.documents)
                val lastIndexKey = DocumentIndexKeyHelper.ofLast(batch.documents)

                documentRepository.documentDatabase.deleteOutdated(boxId, category, firstIndexKey, lastIndexKey)
            }

            // The batch is returned unchanged after the writes, so callers get the API page
            // itself, not a fresh read from the database.
            return batch
        }

    }

}
