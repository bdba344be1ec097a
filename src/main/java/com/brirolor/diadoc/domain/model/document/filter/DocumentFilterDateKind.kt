/*
 * Maps each date kind to the timeKind string sent in the document list query; each string equals
 * its constant's name.
 */
package com.brirolor.diadoc.domain.model.document.filter

/**
 * Which date of a document a filter period applies to; [apiValue] is the list query's timeKind.
 */
enum class DocumentFilterDateKind(val apiValue: String) {
    Timestamp("Timestamp"),
    DocumentDate("DocumentDate"),
    ProcessingDate("ProcessingDate")
}
