/*
 * Adapts repository.documentMapper to an RxJava Function, so a stream of stored rows can be mapped
 * to domain documents; the mapper is read from the repository on every call.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.DocumentData
import com.brirolor.diadoc.domain.model.document.Document

import io.reactivex.functions.Function

/**
 * Maps one stored document through documentMapper.
 */
class DocumentRepositoryMapper(val repository: DocumentRepository) : Function<DocumentData, Document> {

    override fun apply(data: DocumentData): Document {
        return repository.documentMapper.map(data)
    }

}
