/*
 * Passes one stored DocumentData through the repository's documentMapper and returns the result as
 * Any for an RxJava chain.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.DocumentData

import io.reactivex.functions.Function

class DocumentDataToModel(val repository: DocumentRepository) : Function<DocumentData, Any> {

    override fun apply(data: DocumentData): Any {
        return repository.documentMapper.map(data)
    }

}
