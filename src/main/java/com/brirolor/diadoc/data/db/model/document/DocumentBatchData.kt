package com.brirolor.diadoc.data.db.model.document

/**
 * Cursor may be null and documents may be empty, each independently. count is how many documents
 * were asked for; a batch read from the cache asked for what it holds.
 */
class DocumentBatchData(
    val cursor: String?,
    val documents: List<DocumentData>,
    val count: Int = documents.size
)
