/*
 * Reads the filter condition stored in DocumentFilterDatabase's in-memory cache for one box and
 * category when called, or null when none is stored.
 */
package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterCondition
import java.util.concurrent.Callable

class DocumentFilterCacheLookup(
    private val database: DocumentFilterDatabase,
    private val boxId: String,
    private val category: String,
) : Callable<DocumentFilterCondition?> {
    override fun call(): DocumentFilterCondition? {
        return database.cache[database.createCompoundKey(
            boxId = boxId,
            category = category,
        )]
    }
}
