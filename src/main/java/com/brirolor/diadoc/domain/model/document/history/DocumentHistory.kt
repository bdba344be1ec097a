package com.brirolor.diadoc.domain.model.document.history

import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryCategoryData
import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryTypeData
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import org.threeten.bp.OffsetDateTime

/**
 * Author, department and occuredAt may be null; box, message and document identifiers are always
 * present. Type and category are the ones the database stores, null when the server sent none.
 */
data class DocumentHistory(
    val id: String,
    val boxId: String,
    val boxName: String,
    val messageId: String,
    val documentId: String,
    val documentCategory: DocumentCategory,
    val type: DocumentHistoryTypeData?,
    val comment: String,
    val category: DocumentHistoryCategoryData?,
    val description: String,
    val authorFio: String?,
    val authorPosition: String?,
    val departmentName: String?,
    val occuredAt: OffsetDateTime?
)
