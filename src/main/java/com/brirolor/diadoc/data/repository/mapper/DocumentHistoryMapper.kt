package com.brirolor.diadoc.data.repository.mapper

import com.brirolor.diadoc.data.db.model.document.history.DocumentHistoryData
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.history.DocumentHistory

/**
 * Stored history entries to the domain's; the type and category stay the stored enums.
 */
class DocumentHistoryMapper {

    fun map(source: DocumentHistoryData): DocumentHistory = DocumentHistory(
        id = source.id,
        boxId = source.boxId,
        boxName = source.boxName,
        messageId = source.messageId,
        documentId = source.documentId,
        // The data and domain categories have the same constants.
        documentCategory = DocumentCategory.valueOf(source.documentCategory.name),
        type = source.type,
        comment = source.comment,
        category = source.category,
        description = source.description,
        authorFio = source.authorFio,
        authorPosition = source.authorPosition,
        departmentName = source.departmentName,
        occuredAt = source.occuredAt
    )
}
