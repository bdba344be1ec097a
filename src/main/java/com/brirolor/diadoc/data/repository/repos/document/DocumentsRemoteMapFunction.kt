/*
 * Each document on the page passes through two mappers under the same category, one giving its
 * list row and one its history items. The two results travel on together as a pair.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.DocumentBatchData
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocumentsObject
import io.reactivex.functions.Function

/**
 * One page of the server's document list as stored rows of [category] with their history items.
 * The batch keeps the page's cursor and the [count] of documents asked for.
 */
class DocumentsRemoteMapFunction(
    private val repository: DocumentRepository,
    private val category: DocumentCategoryData,
    private val count: Int
) : Function<ApiDocumentsObject, Pair<DocumentBatchData, List<DocumentHistoryData>>> {

    override fun apply(response: ApiDocumentsObject): Pair<DocumentBatchData, List<DocumentHistoryData>> {
        // A null document list gives an empty batch that still carries the cursor.
        val documents = response.documents.orEmpty()
        // count is what was asked for, not what arrived: asking for 20 and getting 7 stores 7 rows
        // with count 20.
        val batch = DocumentBatchData(
            response.cursor,
            documents.map { repository.documentDataMapper.map(it, category) },
            count
        )
        return batch to documents.flatMap { repository.documentHistoryDataMapper.map(it, category) }
    }
}
