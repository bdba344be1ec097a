/*
 * Serializable date criterion that pairs a DatePeriod with a kind and a type; DocumentFilter holds
 * two of these, so each part must serialize too.
 */
package com.brirolor.diadoc.domain.model.document.filter

import com.brirolor.diadoc.domain.model.common.DatePeriod
import java.io.Serializable

data class DocumentFilterDatePeriod(
    val period: DatePeriod,
    val kind: DocumentFilterDateKind,
    val type: DocumentFilterDateType
) : Serializable
