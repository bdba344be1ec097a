/*
 * Status info whose text, Int tint and severity are each nullable, so any one of them may be
 * missing.
 */
package com.brirolor.diadoc.domain.model.document.aggregate

import com.brirolor.diadoc.domain.model.document.DocumentStatusSeverity

data class DocumentAggregateStatusInfo(
    val text: String?,
    val tint: Int?,
    val status: DocumentStatusSeverity?
)
