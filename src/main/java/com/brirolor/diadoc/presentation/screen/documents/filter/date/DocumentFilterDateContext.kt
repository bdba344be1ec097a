/*
 * Serializable input for the date filter screen: an optional title suffix, the currently selected
 * period and date type, and a serializable payload.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.date

import com.brirolor.diadoc.domain.model.common.DatePeriod
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import java.io.Serializable

data class DocumentFilterDateContext(
    val titlePostfix: String?,
    val selectedDate: DatePeriod?,
    val selectedDateType: DocumentFilterDateType?,
    val payload: Serializable?
) : Serializable
