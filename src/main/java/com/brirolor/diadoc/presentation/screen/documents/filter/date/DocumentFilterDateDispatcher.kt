/*
 * Publishes date filter selections to subscribers of the inherited subject, turning a from/to pair
 * into a DatePeriod.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.date

import com.brirolor.diadoc.domain.model.common.DatePeriod
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher
import java.io.Serializable
import org.threeten.bp.OffsetDateTime

class DocumentFilterDateDispatcher : DefaultDispatcher<DocumentFilterDateSelection>() {

    fun push(type: DocumentFilterDateType, dateFrom: OffsetDateTime?, dateTo: OffsetDateTime?, payload: Serializable?) {
        // When both bounds are null the period is null, so push(Day, null, null, p) emits a null
        // period, whereas a single bound still yields DatePeriod(from, null) or DatePeriod(null,
        // to).
        val period = if (dateFrom == null && dateTo == null) {
            null
        } else {
            DatePeriod(dateFrom, dateTo)
        }
        val selection = DocumentFilterDateSelection(type, period, payload)
        subject.onNext(selection)
    }

}
