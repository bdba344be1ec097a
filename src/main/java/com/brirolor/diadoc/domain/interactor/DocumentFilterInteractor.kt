/*
 * Narrows the document filter conditions fetched for the current organization box so that type and
 * status choices stay consistent with each other. Both fetch methods ask the repository for a
 * category's conditions, using the box id from the session interactor. When a counterpart id is
 * given, they keep only compatible entries: types that list the chosen status, or statuses listed
 * by the chosen type. Groups left empty are dropped, and survivors are rebuilt with their original
 * title and order. The search methods add case-insensitive title matching on top, with the type
 * search handed to DocumentTypeSearch.
 */
package com.brirolor.diadoc.domain.interactor

import com.brirolor.diadoc.data.repository.repos.document.DocumentFilterRepository
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionStatusGroup
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionTypeGroup
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionTypeSearch
import io.reactivex.Single

class DocumentFilterInteractor(
        val sessionInteractor: SessionInteractor,
        val documentFilterRepository: DocumentFilterRepository
) {

    /**
     * The box id is read when this method is called, not when the Single is subscribed. Example
     * with status "S": groups A{t1:[S], t2:[X]} and B{t3:[X]} come back as just A{t1}.
     */
    fun getDocumentFilterTypes(category: DocumentCategory, documentStatusId: String?): Single<List<DocumentFilterConditionTypeGroup>> {
        return documentFilterRepository
                .getDocumentFilterConditions(sessionInteractor.getOrganizationBoxId(), category)
                .map { result ->
                    if (documentStatusId == null) {
                        // Without a status there is nothing to narrow, so the groups are returned
                        // exactly as the repository delivered them.
                        return@map result.typeGroups
                    }

                    // ids of the document types that allow the given status
                    val statusDocTypes = result.typeGroups
                            .flatMap { it.types.asIterable() }
                            .filter { it.statuses.contains(documentStatusId) }
                            .map { it.id }
                            .toHashSet()

                    return@map result.typeGroups
                            .map { group ->
                                val filteredTypes = group.types.filter { statusDocTypes.contains(it.id) }
                                // A null marks a group with no matching types, so filterNotNull
                                // below removes it.
                                if (filteredTypes.isEmpty()) return@map null
                                return@map DocumentFilterConditionTypeGroup(group.title, filteredTypes)
                            }
                            .filterNotNull()
                }
    }

    /**
     * Works like getDocumentFilterTypes in reverse: the chosen type's own status list decides
     * which statuses survive in each status group.
     */
    fun getDocumentFilterStatuses(category: DocumentCategory, documentTypeId: String?): Single<List<DocumentFilterConditionStatusGroup>> {
        return documentFilterRepository
                .getDocumentFilterConditions(sessionInteractor.getOrganizationBoxId(), category)
                .map { result ->
                    if (documentTypeId == null) {
                        return@map result.statusGroups
                    }

                    // Looks across all groups and uses the first type with this id. If no type
                    // matches, statuses ends up null.
                    val statuses = result.typeGroups
                            .flatMap { it.types.asIterable() }
                            .firstOrNull { it.id == documentTypeId }
                            ?.statuses
                            ?.toHashSet()

                    // If the type id is unknown or its type lists no statuses, every status group
                    // is returned rather than an empty list.
                    if (statuses.isNullOrEmpty()) {
                        return@map result.statusGroups
                    }

                    return@map result.statusGroups
                            .map { group ->
                                val filteredStatuses = group.statuses.filter { statuses.contains(it.id) }
                                // A null marks a status group with none of the type's statuses, so
                                // filterNotNull below removes it.
                                if (filteredStatuses.isEmpty()) return@map null
                                return@map DocumentFilterConditionStatusGroup(group.title, filteredStatuses)
                            }
                            .filterNotNull()
                }
    }

    /** The status groups of [documentTypeId] whose title or any status title contains [query], ignoring case. */
    fun searchDocumentFilterStatuses(category: DocumentCategory, query: String, documentTypeId: String?): Single<List<DocumentFilterConditionStatusGroup>> =
            getDocumentFilterStatuses(category, documentTypeId).map { groups ->
                groups.filter { group ->
                    group.title.contains(query, ignoreCase = true) ||
                            group.statuses.any { it.title.contains(query, ignoreCase = true) }
                }
            }

    /** The types whose title contains [query], ignoring case, in the groups left with any. */
    fun search(groups: List<DocumentFilterConditionTypeGroup>, query: String): DocumentFilterConditionTypeSearch =
            DocumentTypeSearch(query, this).apply(groups) as DocumentFilterConditionTypeSearch
}
