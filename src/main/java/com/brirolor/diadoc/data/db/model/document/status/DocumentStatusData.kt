/*
 * Holds a document's status as primary and secondary texts with optional severities, plus an
 * optional power-of-attorney check.
 */
package com.brirolor.diadoc.data.db.model.document.status

data class DocumentStatusData(
    val primaryText: String,
    val primarySeverity: DocumentStatusSeverityData?,
    val secondaryText: String,
    val secondarySeverity: DocumentStatusSeverityData?,
    val powerOfAttorneyChecking: PowerOfAttorneyChecking?
)
