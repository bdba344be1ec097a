/*
 * Deletes one cached document, identified by the key's box, message and document ids, through the
 * document DAO, and returns the DAO's result.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.domain.model.document.DocumentKey

import io.reactivex.functions.Function

import kotlin.Unit

class DeleteDocumentAfter(private val repository: DocumentRepository, private val key: DocumentKey) :
    Function<Unit, Any> {

    override fun apply(unit: Unit): Any {
        return repository.documentDatabase.dao.delete(key.boxId, key.messageId, key.documentId)
    }

}
