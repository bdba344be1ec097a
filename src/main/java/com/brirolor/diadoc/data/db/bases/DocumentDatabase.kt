package com.brirolor.diadoc.data.db.bases

import com.brirolor.diadoc.data.db.Database
import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import javax.inject.Inject
import org.threeten.bp.OffsetDateTime

/**
 * Exposes the document DAO, read once from the given Database.
 */
class DocumentDatabase @Inject constructor(database: Database) {
    val dao = database.documentDao

    /**
     * Trims the cached list of the box and category to its first count documents, newest first.
     */
    fun deleteExceptFirst(boxId: String, category: DocumentCategoryData, count: Int) {
        dao.deleteExceptFirst(boxId, category, count)
    }

    /**
     * A document's index key is its date, the key the list is ordered by. After a fresh first page,
     * the cache of the box and category keeps only the span from the page's first (newest) to its
     * last (oldest) key; documents outside it are outdated.
     */
    fun deleteOutdated(
        boxId: String,
        category: DocumentCategoryData,
        firstIndexKey: OffsetDateTime,
        lastIndexKey: OffsetDateTime,
    ) {
        dao.deleteOutside(boxId, category, firstIndexKey, lastIndexKey)
    }
}
