/*
 * States the processor emits for the list screen. Loading, Success and Error come from full
 * fetches, and the Chunk states come from paging requests.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

/**
 * Состояния, которые экран списка документов отображает пользователю
 */
sealed class DocumentCategoryActionState {
    object Loading: DocumentCategoryActionState()
    class Success(
        val data: DocumentCategoryEntityBatch,
        val cursor: DocumentCategoryListCursor?,
    ): DocumentCategoryActionState()
    class Error(val throwable: Throwable): DocumentCategoryActionState()
    object ChunkLoading: DocumentCategoryActionState()
    class ChunkSuccess(
        val data: DocumentCategoryEntityBatch,
        val cursor: DocumentCategoryListCursor,
    ): DocumentCategoryActionState()
    /**
     * Carries the cursor of the failed request so the same page can be asked for again.
     */
    class ChunkError(
        val throwable: Throwable,
        val cursor: DocumentCategoryListCursor?,
    ): DocumentCategoryActionState()
}
