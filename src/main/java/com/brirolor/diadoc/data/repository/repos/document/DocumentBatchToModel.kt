/*
 * Maps a stored DocumentBatchData through the repository's documentMapper to a DocumentBatch,
 * returned as Any for use in an RxJava chain.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.DocumentBatchData

import io.reactivex.functions.Function

class DocumentBatchToModel(val repository: DocumentRepository) :
    Function<DocumentBatchData, Any> {

    override fun apply(data: DocumentBatchData): Any {
        return repository.documentMapper.map(data)
    }

}
