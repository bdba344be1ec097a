/*
 * Works as an RxJava Function that turns one page of documents into an aggregate batch. It first
 * loads the departments named by the page's senders and recipients, then builds the batch with the
 * category and filter fixed at construction.
 */
package com.brirolor.diadoc.domain.coordinator

import com.brirolor.diadoc.domain.model.document.DocumentBatch
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.aggregate.DocumentAggregateBatch
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter

import io.reactivex.Single
import io.reactivex.functions.Function

class DocumentBatchMapperSecond(
    private val coordinator: DocumentCoordinator,
    private val category: DocumentCategory,
    private val filter: DocumentFilter
) : Function<DocumentBatch, Single<DocumentAggregateBatch>> {

    /**
     * A failed department lookup fails the returned Single, and no batch is built.
     */
    override fun apply(batch: DocumentBatch) =
        coordinator.getDocumentsDepartments(batch.documents).map { departments ->
            coordinator.createDocumentAggregateBatch(category, batch, filter, departments)
        }

}
