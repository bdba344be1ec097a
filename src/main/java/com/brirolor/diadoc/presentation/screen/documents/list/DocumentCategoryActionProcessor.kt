/*
 * Turns list-screen requests into a stream of screen states. pushFetch and pushFetchChunk put
 * actions on one subject, and build maps each action to an inner stream of states for a given
 * category. Full fetches pick a source by strategy in fetchDocumentsInternal, while chunk fetches
 * always go to the network with the saved cursor. Every inner stream turns its errors into an
 * error state, so one failed request does not end the stream that build returns. build must be
 * subscribed before actions are pushed, since the subject keeps nothing for late subscribers.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository
import com.brirolor.diadoc.domain.coordinator.DocumentCoordinator
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Обеспечивает MVI.
 * Ему передаются действия, которые уходят в стрим через pushFetch,
 * обрабатывает их и отправляет в стрим состояний ActionState
 */
class DocumentCategoryActionProcessor(
    private val documentCoordinator: DocumentCoordinator,
    private val documentsUpdateDispatcher: DocumentsUpdateDispatcher,
    private val documentCategoryModelBuilder: DocumentCategoryModelBuilder
) {

    /**
     * Shared by the push methods and build. As a PublishSubject it replays nothing, so an action
     * pushed while no one subscribes to build is lost.
     */
    private val subject = PublishSubject.create<DocumentCategoryAction>()

    fun pushFetch(
        filter: DocumentFilter,
        strategy: DocumentFilterFetchStrategy,
    ) {
        // Omits limit, so each full fetch asks for the default of 50 documents.
        subject.onNext(
            DocumentCategoryAction.FetchDocuments(
                filter = filter,
                strategy = strategy,
            )
        )
    }

    fun pushFetchChunk(
        filter: DocumentFilter,
        cursor: DocumentCategoryListCursor?,
    ) {
        // Пэйджинг актуален, если курсор и его значение не пусты.
        val cursorValue = cursor?.value
        // A null cursor, a null value or an empty value means there is no next page, so nothing is
        // emitted. For example, once the last page yields an empty cursor, further calls are
        // ignored.
        if (cursorValue == null || cursorValue.isEmpty()) {
            return
        }

        subject.onNext(
            DocumentCategoryAction.FetchDocumentsChunk(
                filter = filter,
                cursor = cursor
            )
        )
    }

    /**
     * Loads one page for the category from the source the strategy picks, then maps, prepares and
     * builds it into a batch. The caller wraps the result in states.
     */
    private fun fetchDocumentsInternal(
        category: DocumentCategory,
        filter: DocumentFilter,
        strategy: DocumentFilterFetchStrategy,
        limit: Int
    ): Observable<DocumentCategoryEntityBatch> {
        val documentInteractor = documentCoordinator.documentInteractor
        // Looked up on each call rather than kept in the processor, so every fetch uses the box id
        // the session gives at that moment.
        val organizationBoxId = documentInteractor.sessionInteractor.getOrganizationBoxId()
        val documentRepository = documentInteractor.documentRepository
        val data = documentRepository.documentMapper.map(category)

        val documents = when (strategy) {
            DocumentFilterFetchStrategy.LOCAL -> documentRepository.getDocumentsLocal(organizationBoxId, data)
            DocumentFilterFetchStrategy.LOCAL_REMOTE_ON_MODIFY -> {
                val syncRepository = documentRepository.syncRepository
                // The sync key nests the box id and the mapped category key under the
                // "sync_documents" prefix, so each box and category pair is tracked apart. A
                // required sync reads only from the network, with no fallback. An expired one
                // reads from the network but falls back to the cache. Otherwise the cache is used.
                if (syncRepository.isEntitySyncRequired(
                        syncRepository.createCompoundKey(
                            "sync_documents",
                            syncRepository.createCompoundKey(organizationBoxId, data.key)
                        )
                    )
                ) {
                    documentRepository.getDocumentsRemote(organizationBoxId, data, filter, limit)
                } else if (syncRepository.isEntitySyncExpired(
                        syncRepository.createCompoundKey(
                            "sync_documents",
                            syncRepository.createCompoundKey(organizationBoxId, data.key)
                        ),
                        SyncRepository.DOCUMENTS_CACHE_PERIOD
                    )
                ) {
                    // При ошибке сети отдаём закэшированные документы
                    documentRepository.getDocumentsRemote(organizationBoxId, data, filter, limit)
                        .onErrorResumeNext { documentRepository.getDocumentsLocal(organizationBoxId, data) }
                } else {
                    documentRepository.getDocumentsLocal(organizationBoxId, data)
                }
            }
            DocumentFilterFetchStrategy.REMOTE ->
                documentRepository.getDocumentsRemote(organizationBoxId, data, filter, limit)
        }

        // Every source result goes through the same mapping, so cached and remote pages produce
        // the same batch type. toObservable lets the result be merged into the action stream.
        return documents
            .map { documentRepository.mapDocuments(it) }
            .flatMap { documentCoordinator.prepareDocuments(category, filter, it) }
            .map { documentCategoryModelBuilder.build(it) }
            .toObservable()
    }

    /**
     * Each subscription to the returned stream handles actions on its own, so two subscribers
     * would each run every fetch. flatMap does not cancel an earlier inner stream, so states from
     * overlapping requests may interleave.
     */
    fun build(category: DocumentCategory): Observable<DocumentCategoryActionState> {
        return subject
            .flatMap { action ->
                when (action) {
                    is DocumentCategoryAction.FetchDocuments -> {
                        val strategy = action.strategy
                        val filter = action.filter
                        val limit = action.limit

                        when (strategy) {
                            DocumentFilterFetchStrategy.LOCAL -> {
                                // Unlike the other strategies, this branch emits no Loading state
                                // before the result.
                                fetchDocumentsInternal(category, filter, DocumentFilterFetchStrategy.LOCAL, limit)
                                    .map<DocumentCategoryActionState> { DocumentCategoryActionState.Success(it, null) }
                                    .onErrorReturn { DocumentCategoryActionState.Error(it) }
                            }
                            DocumentFilterFetchStrategy.LOCAL_REMOTE_ON_MODIFY -> {
                                fetchDocumentsInternal(
                                    category, filter, DocumentFilterFetchStrategy.LOCAL_REMOTE_ON_MODIFY, limit
                                )
                                    .map<DocumentCategoryActionState> {
                                        // A batch read from the cache has no cursor; LOCAL gives
                                        // Success a null cursor too, so the cached one is kept.
                                        val cursor = it.cursor?.let { DocumentCategoryListCursor(it) }
                                        DocumentCategoryActionState.Success(it, cursor)
                                    }
                                    .startWith(DocumentCategoryActionState.Loading)
                                    .onErrorReturn { DocumentCategoryActionState.Error(it) }
                            }
                            DocumentFilterFetchStrategy.REMOTE -> {
                                // Called when the action is mapped, before the network request is
                                // subscribed.
                                documentsUpdateDispatcher.push()

                                fetchDocumentsInternal(category, filter, DocumentFilterFetchStrategy.REMOTE, limit)
                                    .map<DocumentCategoryActionState> {
                                        // The new first page brings the cursor of the next one,
                                        // an empty one on the last page.
                                        DocumentCategoryActionState.Success(it, DocumentCategoryListCursor(it.cursor))
                                    }
                                    .startWith(DocumentCategoryActionState.Loading)
                                    .onErrorReturn { DocumentCategoryActionState.Error(it) }
                            }
                        }
                    }
                    is DocumentCategoryAction.FetchDocumentsChunk -> {
                        val filter = action.filter
                        val limit = action.limit
                        // Kept so a failed chunk can hand the same cursor back in ChunkError,
                        // letting the screen ask for that page again.
                        val cursor = action.cursor

                        val documentInteractor = documentCoordinator.documentInteractor
                        val organizationBoxId = documentInteractor.sessionInteractor.getOrganizationBoxId()
                        val documentRepository = documentInteractor.documentRepository

                        // Pages always come from the network with the cursor value, with no cache
                        // fallback. The request is subscribed on the io scheduler, which the
                        // full-fetch branches do not set here.
                        documentRepository
                            .getDocumentsRemoteInternal(
                                organizationBoxId,
                                documentRepository.documentMapper.map(category),
                                filter,
                                limit,
                                cursor?.value
                            )
                            .map { documentRepository.mapRemoteDocuments(it) }
                            .map { documentRepository.mapDocuments(it) }
                            .subscribeOn(Schedulers.io())
                            .flatMap { documentCoordinator.prepareDocuments(category, filter, it) }
                            .toObservable()
                            .map { documentCategoryModelBuilder.build(it) }
                            .map<DocumentCategoryActionState> {
                                // The cursor from the new batch becomes the one for the next
                                // chunk. pushFetchChunk drops it once its value is empty.
                                DocumentCategoryActionState.ChunkSuccess(
                                    it,
                                    DocumentCategoryListCursor(it.cursor)
                                )
                            }
                            .startWith(DocumentCategoryActionState.ChunkLoading)
                            .onErrorReturn { DocumentCategoryActionState.ChunkError(it, cursor) }
                    }
                }
            }
    }
}
