/*
 * One date filter option row: its type, the period it carries, its title string resource, and
 * whether it is the checked row.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.date

import androidx.annotation.StringRes
import com.brirolor.diadoc.domain.model.common.DatePeriod
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType

class DocumentFilterDateItemViewModel(
    val type: DocumentFilterDateType,
    val value: DatePeriod?,
    @StringRes val titleId: Int,
    val isChecked: Boolean
)
