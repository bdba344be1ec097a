package com.brirolor.diadoc.presentation.screen.documents.list

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter

/**
 * Действия, которые экран списка документов транслирует процессору
 */
sealed class DocumentCategoryAction {
    /**
     * @param limit - Параметр limit, позволяющий ограничить максимальное число результатов.
     */
    class FetchDocuments(
        val limit: Int = 50,
        val filter: DocumentFilter,
        val strategy: DocumentFilterFetchStrategy,
    ) : DocumentCategoryAction()

    /**
     * Requests the page after cursor. pushFetchChunk only emits this when the cursor value is
     * non-empty.
     */
    class FetchDocumentsChunk(
        val limit: Int = 50,
        val filter: DocumentFilter,
        val cursor: DocumentCategoryListCursor?,
    ) : DocumentCategoryAction()
}
