/*
 * Holds one event from a document's history within a box, linking it to its message and document.
 * Type, category, author fields, department and timestamp are nullable, while the comment and
 * description strings are always present.
 */
package com.brirolor.diadoc.data.db.model.document.history

import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import org.threeten.bp.OffsetDateTime

data class DocumentHistoryData(
    @JvmField val id: String,
    @JvmField val boxId: String,
    @JvmField val boxName: String,
    @JvmField val messageId: String,
    @JvmField val documentId: String,
    @JvmField val documentCategory: DocumentCategoryData,
    @JvmField val type: DocumentHistoryTypeData?,
    @JvmField val comment: String,
    @JvmField val category: DocumentHistoryCategoryData?,
    @JvmField val description: String,
    @JvmField val authorFio: String?,
    @JvmField val authorPosition: String?,
    @JvmField val departmentName: String?,
    @JvmField val occuredAt: OffsetDateTime?
)
