/*
 * Result emitted by the date dispatcher: the chosen type, the period (null when both bounds were
 * null) and the passed payload.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.date

import com.brirolor.diadoc.domain.model.common.DatePeriod
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import java.io.Serializable

class DocumentFilterDateSelection(val type: DocumentFilterDateType, val period: DatePeriod?, val payload: Serializable?)
