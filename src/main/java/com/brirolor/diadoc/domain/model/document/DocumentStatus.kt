/*
 * Two status lines, each with required text and an optional severity.
 */
package com.brirolor.diadoc.domain.model.document

data class DocumentStatus(
    val primaryText: String,
    val primarySeverity: DocumentStatusSeverity?,
    val secondaryText: String,
    val secondarySeverity: DocumentStatusSeverity?
)
