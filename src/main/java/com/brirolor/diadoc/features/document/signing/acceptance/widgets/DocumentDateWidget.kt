/*
 * Shows a date in a card and lets the user change it through the platform DatePickerDialog. The
 * card holds no date of its own: it shows the date passed in and reports a pick through
 * onDateChanged, so the caller must store the new value and pass it back for the card to change.
 */
package com.brirolor.diadoc.features.document.signing.acceptance.widgets

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc2.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * The date of the document on discrepancies. A tap opens the system date picker on the shown date;
 * the picked date goes out through onDateChanged.
 */
@Composable
fun DocumentDateCard(
    date: LocalDate,
    onDateChanged: (LocalDate) -> Unit
) {
    // The platform dialog needs an Android Context, which is taken from the composition.
    val context = LocalContext.current
    // Each tap builds a new dialog opened on the shown date; for a date in March the picker gets
    // month index 2, and a pick in April comes back as 3 and is stored as month 4.
    AppCard(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp), content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The platform picker counts months from 0, LocalDate from 1.
                    DatePickerDialog(
                        context,
                        { _, year, month, day -> onDateChanged(LocalDate.of(year, month + 1, day)) },
                        date.year,
                        date.monthValue - 1,
                        date.dayOfMonth
                    ).show()
                }
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(text = stringResource(id = R.string.document_signing_acceptance_dispute_document_date_hint))
            // The pattern pads day and month to two digits, so the ninth day of the fifth month
            // shows as 09.05 followed by the four-digit year.
            AppText(
                modifier = Modifier.padding(top = 8.dp),
                text = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            )
        }
    })
}
