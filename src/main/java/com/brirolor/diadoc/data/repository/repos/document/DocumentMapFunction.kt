/*
 * Both the list rows and their history go through the repository's mappers and DAOs, and each row
 * is rebuilt once for every category it is stored under.
 */
package com.brirolor.diadoc.data.repository.repos.document

import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import com.brirolor.diadoc.data.db.model.document.DocumentData
import com.brirolor.diadoc.data.db.model.document.DocumentDirectionData
import com.brirolor.diadoc.data.network.model.documents.document.ApiDocument
import io.reactivex.functions.Function

/**
 * A document fresh from the server, paired with the rows stored for it. Every stored row (one per
 * list category it appears in) is replaced by the new state, history included, and the first is
 * returned. A document not stored yet is mapped under the category of its direction and not stored,
 * so no list gains a row its next sync would not bring.
 */
class DocumentMapFunction(
    private val repository: DocumentRepository
) : Function<Pair<ApiDocument, List<DocumentData>>, DocumentData> {

    override fun apply(pair: Pair<ApiDocument, List<DocumentData>>): DocumentData {
        val (document, stored) = pair
        if (stored.isEmpty()) {
            // The direction is known only after mapping, so the document is mapped under Incoming
            // first and mapped again only when its direction differs. For example, an outgoing
            // document is mapped twice, the second time under Outgoing.
            val incoming = repository.documentDataMapper.map(document, DocumentCategoryData.Incoming)
            return when (incoming.direction) {
                DocumentDirectionData.Incoming -> incoming
                DocumentDirectionData.Outgoing -> repository.documentDataMapper.map(document, DocumentCategoryData.Outgoing)
                DocumentDirectionData.Internal -> repository.documentDataMapper.map(document, DocumentCategoryData.Internal)
            }
        }
        // distinct keeps a document stored twice under one category from being mapped and written
        // twice.
        val categories = stored.map { it.category }.distinct()
        val refreshed = categories.map { repository.documentDataMapper.map(document, it) }
        repository.documentDatabase.dao.writeAll(refreshed)
        // The history is written under the first category but holds the items mapped for every
        // category.
        repository.documentHistoryDatabase.dao.updateAll(
            categories.first(),
            categories.flatMap { repository.documentHistoryDataMapper.map(document, it) }
        )
        return refreshed.first()
    }
}
