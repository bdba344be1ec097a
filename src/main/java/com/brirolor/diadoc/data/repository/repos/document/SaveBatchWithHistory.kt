/*
 * Writes a page's history records and then its documents to their databases, and returns the batch
 * unchanged. Unlike DocumentRepository's conversion step, it deletes no cached rows.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.DocumentBatchData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData

import io.reactivex.functions.Function

import kotlin.Pair

class SaveBatchWithHistory(private val repository: DocumentRepository) :
    Function<Pair<DocumentBatchData, List<DocumentHistoryData>>, DocumentBatchData> {

    override fun apply(pair: Pair<DocumentBatchData, List<DocumentHistoryData>>): DocumentBatchData {
        val batch = pair.first
        val histories = pair.second

        // History is written before documents, in the same order that
        // DocumentsRemoteConvertFunction uses.
        repository.documentHistoryDatabase.writeAll(histories)
        repository.documentDatabase.dao.writeAll(batch.documents)

        return batch
    }

}
