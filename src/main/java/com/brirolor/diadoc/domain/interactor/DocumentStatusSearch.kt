/*
 * Filters status groups that are already loaded by the query, as an RxJava Function that can be
 * passed to map. Its input is cast to a list of status groups.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionStatusGroup
import io.reactivex.functions.Function

// Keeps only the statuses whose title contains the query, dropping groups left empty
class DocumentStatusSearch(val interactor: DocumentFilterInteractor, val query: String) : Function<Any, Any> {

    override fun apply(ob: Any): Any {
        val result = ob as List<DocumentFilterConditionStatusGroup>

        // A blank query, such as "" or "  ", returns the input list itself without filtering.
        if (query.isBlank()) {
            return result
        }

        // Matches are collected by id across all groups, so a status is kept in any group where
        // its id matched, even if its title there differs.
        val statusSearchResult = result
                .flatMap { it.statuses.asIterable() }
                .filter { it.title.contains(query, true) }
                .map { it.id }
                .toHashSet()

        return result
                .map { group ->
                    val filteredStatuses = group.statuses.filter { statusSearchResult.contains(it.id) }
                    if (filteredStatuses.isEmpty()) return@map null
                    return@map DocumentFilterConditionStatusGroup(group.title, filteredStatuses)
                }
                .filterNotNull()
    }

}
