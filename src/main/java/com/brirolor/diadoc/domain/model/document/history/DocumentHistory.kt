package com.brirolor.diadoc.domain.model.document.history

import com.brirolor.diadoc.domain.model.document.DocumentCategory
import org.threeten.bp.OffsetDateTime

/**
 * Author, department and occuredAt may be null; box, message and document identifiers are always
 * present.
 */
data class DocumentHistory(
    val id: String,
    val boxId: String,
    val boxName: String,
    val messageId: String,
    val documentId: String,
    val documentCategory: DocumentCategory,
    val type: Int,
    val comment: String,
    val category: Int,
    val description: String,
    val authorFio: String?,
    val authorPosition: String?,
    val departmentName: String?,
    val occuredAt: OffsetDateTime?
)
