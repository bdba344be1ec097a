package com.brirolor.diadoc.data.db.model.document

/**
 * Cursor may be null and documents may be empty, each independently.
 */
class DocumentBatchData(
    val cursor: String?,
    val documents: List<DocumentData>
)
