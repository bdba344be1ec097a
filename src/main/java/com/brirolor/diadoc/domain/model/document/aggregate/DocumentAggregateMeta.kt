/*
 * Immutable value that pairs a grounds string with a DocumentOriginal that may be null.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

import com.brirolor.diadoc.domain.model.document.DocumentOriginal

data class DocumentAggregateMeta(
    val grounds: String,
    val original: DocumentOriginal?
)
