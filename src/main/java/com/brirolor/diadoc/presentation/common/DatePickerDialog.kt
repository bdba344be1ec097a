/*
 * Builds the platform date picker from the optional arguments and converts between the picker's
 * zero-based months and LocalDate in both directions. Bounds go to the picker as epoch
 * milliseconds of the instants given.
 */
package com.brirolor.diadoc.presentation.common

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Picks one day. Arguments (all OffsetDateTime, each optional): "date_min" and "date_max" bound
 * the choice, "date_selected" is shown first (today without one). [dateSetFunc] gets the chosen
 * day at 00:00 in the device's time zone.
 */
class DatePickerDialog : DialogFragment() {

    var dateSetFunc: (OffsetDateTime) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments an empty Bundle is read, so every lookup gives null and the defaults
        // apply.
        val arguments = arguments ?: Bundle()
        val selected = (arguments.getSerializable("date_selected") as? OffsetDateTime)?.toLocalDate() ?: LocalDate.now()
        // The platform picker counts months from 0.
        val dialog = android.app.DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val date = LocalDate.of(year, month + 1, day)
                // The offset is the device zone's offset at the start of that day, as +03:00 on a
                // device set to Moscow time, so each chosen day carries the offset in force on it.
                dateSetFunc(OffsetDateTime.of(date, LocalTime.MIN, offsetOf(date)))
            },
            selected.year, selected.monthValue - 1, selected.dayOfMonth
        )
        (arguments.getSerializable("date_min") as? OffsetDateTime)?.let { dialog.datePicker.minDate = it.toInstant().toEpochMilli() }
        (arguments.getSerializable("date_max") as? OffsetDateTime)?.let { dialog.datePicker.maxDate = it.toInstant().toEpochMilli() }
        return dialog
    }

    /**
     * Asks the zone rules for the offset at the date's midnight, not at the current moment.
     */
    private fun offsetOf(date: LocalDate): ZoneOffset =
        ZoneId.systemDefault().rules.getOffset(date.atStartOfDay())
}
