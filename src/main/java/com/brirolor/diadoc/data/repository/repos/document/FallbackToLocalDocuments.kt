/*
 * Works as an RxJava error handler: whatever Throwable arrives is ignored, and the cached
 * documents of the given box and category are returned as the replacement Single.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.DocumentBatchData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData

import io.reactivex.Single
import io.reactivex.functions.Function

class FallbackToLocalDocuments(
    private val repository: DocumentRepository,
    private val boxId: String,
    private val category: DocumentCategoryData
) : Function<Throwable, Single<DocumentBatchData>> {

    /**
     * Every error type, network or otherwise, gets the same local read, and the exception itself
     * is dropped.
     */
    override fun apply(e: Throwable): Single<DocumentBatchData> {
        return repository.getDocumentsLocal(boxId, category)
    }

}
