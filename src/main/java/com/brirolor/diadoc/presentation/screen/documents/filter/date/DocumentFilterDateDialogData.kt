package com.brirolor.diadoc.presentation.screen.documents.filter.date

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import org.threeten.bp.OffsetDateTime

/**
 * Bounds and initial range for a date dialog.
 */
class DocumentFilterDateDialogData(
    val type: DocumentFilterDateType,
    val minimumDate: OffsetDateTime,
    val maximumDate: OffsetDateTime,
    val selectedDateFrom: OffsetDateTime,
    val selectedDateTo: OffsetDateTime
)
