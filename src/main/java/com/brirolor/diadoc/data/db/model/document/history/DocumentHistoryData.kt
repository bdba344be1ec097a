package com.brirolor.diadoc.data.db.model.document.history

import com.brirolor.diadoc.data.db.model.document.DocumentCategoryData
import org.threeten.bp.OffsetDateTime

/**
 * type, category and occuredAt are nullable, so an entry may lack any of them; comment and
 * description never are.
 */
data class DocumentHistoryData(
    val id: String,
    val boxId: String,
    val boxName: String,
    val messageId: String,
    val documentId: String,
    val documentCategory: DocumentCategoryData,
    val type: DocumentHistoryTypeData?,
    val comment: String,
    val category: DocumentHistoryCategoryData?,
    val description: String,
    val authorFio: String?,
    val authorPosition: String?,
    val departmentName: String?,
    val occuredAt: OffsetDateTime?
)
