/*
 * Filters type groups that are already loaded by the query, as an RxJava Function, and wraps the
 * result with the query in a DocumentFilterConditionTypeSearch. DocumentFilterInteractor.search
 * uses it this way and casts the result back to that type.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionTypeGroup
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionTypeSearch
import io.reactivex.functions.Function

// Keeps only the document types whose title contains the query, dropping groups left empty
class DocumentTypeSearch(val query: String, val interactor: DocumentFilterInteractor) : Function<Any, Any> {

    override fun apply(ob: Any): Any {
        val result = ob as List<DocumentFilterConditionTypeGroup>

        // A blank query still returns the wrapper, holding the unfiltered groups.
        if (query.isBlank()) {
            return DocumentFilterConditionTypeSearch(query, result)
        }


        // Matching ids are pooled across all groups, so a type is kept in every group where its id
        // appears.
        val typeSearchResult = result
                .flatMap { it.types.asIterable() }
                .filter { it.title.contains(query, true) }
                .map { it.id }
                .toHashSet()

        return DocumentFilterConditionTypeSearch(
                query,
                result.map { group ->
                    val filteredTypes = group.types.filter { typeSearchResult.contains(it.id) }
                    if (filteredTypes.isEmpty()) return@map null
                    return@map DocumentFilterConditionTypeGroup(group.title, filteredTypes)
                }.filterNotNull()
        )
    }

}
