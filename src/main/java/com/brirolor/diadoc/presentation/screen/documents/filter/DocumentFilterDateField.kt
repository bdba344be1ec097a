/*
 * Holds the observable state of one date row in the document filter: label, display text, checked
 * and enabled flags. set stores a period and date type and renders Russian display text for that
 * type. The handler is stored but never called inside this class.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brirolor.diadoc.domain.model.common.DatePeriod
import com.brirolor.diadoc.domain.model.common.DateQuarter
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateKind
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilterDateType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import ru.brirolor.livedata.ObservableString

class DocumentFilterDateField(
    @JvmField val handler: () -> Unit
) {

    @JvmField
    val label = ObservableString()

    @JvmField
    val text = ObservableField<String>()

    @JvmField
    val checked = ObservableBoolean(false)

    @JvmField
    val enabled = ObservableBoolean(true)

    var period: DatePeriod? = null

    var type: DocumentFilterDateType? = null

    /**
     * Reads as null while enabled is false, but the stored value is kept, so it reappears once the
     * row is enabled again.
     */
    var kind: DocumentFilterDateKind? = null
        get() = if (enabled.get()) field else null

    fun set(period: DatePeriod?, type: DocumentFilterDateType?) {
        this.type = type
        this.period = period
        // Null when the period or type is missing, for Any, or when the needed bound is null.
        text.set(
            if (period != null && type != null) {
                // Each type except Range formats only period.from, so a missing from gives null
                // text; Range formats both bounds as dd.MM.yyyy inside "с … по …".
                when (type) {
                    DocumentFilterDateType.Any -> null
                    DocumentFilterDateType.Day -> period.from?.format(dayFormatter)
                    // Converted to epoch millis for the legacy SimpleDateFormat, whose LLLL gives
                    // the standalone month name; its first letter is then capitalized.
                    DocumentFilterDateType.Month -> period.from?.let { date ->
                        monthFormatter
                            .format(Date(date.toInstant().toEpochMilli()))
                            .replaceFirstChar { it.uppercase() }
                    }
                    // The quarter comes from from's month number alone, followed by its year.
                    DocumentFilterDateType.Quarter -> period.from?.let { date ->
                        "${DateQuarter.ofMonth(date.monthValue).symbol} квартал ${date.year}"
                    }
                    DocumentFilterDateType.Year -> period.from?.let { date ->
                        "${date.year} год"
                    }
                    DocumentFilterDateType.Range -> {
                        val dateFrom = period.from?.format(rangeFormatter)
                        val dateTo = period.to?.format(rangeFormatter)
                        "с $dateFrom по $dateTo"
                    }
                }
            } else {
                null
            }
        )
    }

    fun setChecked(value: Boolean) {
        checked.set(value)
    }

    companion object {
        /**
         * A fixed Russian locale keeps the month names Russian whatever the device locale is.
         */
        private val locale = Locale("ru", "RU")

        val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", locale)

        val monthFormatter = SimpleDateFormat("LLLL yyyy", locale)

        val rangeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", locale)
    }
}
