/*
 * Supplies the filter conditions for one box and document category, as type groups and status
 * groups. It first checks an in-memory cache and otherwise fetches them from the server. Null
 * fields in the server response become empty strings or empty lists, so the domain model carries
 * no nulls. A successful fetch is stored under the same compound key used for the lookup, and both
 * the lookup and the fetch are subscribed through subscribeOnIo.
 */
package com.brirolor.diadoc.data.repository.repos.document

import ru.brirolor.core.extensions.subscribeOnIo
import com.brirolor.diadoc.data.db.bases.DocumentFilterDatabase
import com.brirolor.diadoc.data.network.service.ServiceApi
import com.brirolor.diadoc.data.repository.mapper.DocumentFilterMapper
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterCondition
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionStatus
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionStatusGroup
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionType
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterConditionTypeGroup
import io.reactivex.Maybe
import io.reactivex.Single

class DocumentFilterRepository(
    private val serviceApi: ServiceApi,
    private val database: DocumentFilterDatabase,
    private val documentFilterMapper: DocumentFilterMapper,
) {

    // Cached conditions come first; otherwise they are loaded from the server and cached.
    fun getDocumentFilterConditions(boxId: String, category: DocumentCategory): Single<DocumentFilterCondition> {
        // A null from this callable makes the Maybe complete empty, and that is what triggers
        // switchIfEmpty. The service call builds its Single as soon as this method runs, but that
        // Single is subscribed only on a cache miss.
        return Maybe.fromCallable<DocumentFilterCondition> {
            // The key is built from boxId and category.key, exactly as the write in doOnSuccess
            // builds it, so a stored entry is found by later calls with the same pair.
            database.cache[database.createCompoundKey(boxId, category.key)]
        }
            .subscribeOnIo()
            .switchIfEmpty(serviceApi.getDocumentsFilterConditions(boxId, category.key)
                .map {
                    with(documentFilterMapper) {
                        DocumentFilterCondition(
                            typeGroups = (it.typeGroups ?: listOf()).map {
                                // A missing typeGroups or types list maps to an empty list, so an
                                // absent section yields no groups instead of a null-pointer
                                // failure.
                                DocumentFilterConditionTypeGroup(
                                    title = it.title ?: "",
                                    types = (it.types ?: listOf()).map {
                                        // A null id becomes "" through orEmpty. The statuses list
                                        // is passed through unchanged, except that null becomes an
                                        // empty list.
                                        DocumentFilterConditionType(
                                            id = it.id.orEmpty(),
                                            title = it.title ?: "",
                                            statuses = it.statuses ?: listOf(),
                                        )
                                    }
                                )
                            },
                            statusGroups = (it.statusGroups ?: listOf()).map {
                                // Status groups get the same null handling as type groups.
                                DocumentFilterConditionStatusGroup(
                                    title = it.title ?: "",
                                    statuses = (it.statuses ?: listOf()).map {
                                        DocumentFilterConditionStatus(
                                            id = it.id.orEmpty(),
                                            title = it.title ?: ""
                                        )
                                    }
                                )
                            },
                        )
                    }
                }
                .doOnSuccess {
                    // putIfAbsent keeps any entry already cached for this key, for example one
                    // from a concurrent request. This subscriber still receives its own freshly
                    // mapped result.
                    database.cache.putIfAbsent(database.createCompoundKey(boxId, category.key), it)
                }
                .subscribeOnIo()
            )
    }
}
