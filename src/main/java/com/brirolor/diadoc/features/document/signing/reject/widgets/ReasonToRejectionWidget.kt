/*
 * Draws a card with a localized header and a text field beneath it for entering a rejection
 * reason, keeping no state of its own.
 */
package com.brirolor.diadoc.features.document.signing.reject.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppTextField
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc2.R

@Composable
fun ReasonToRejectionCard(
    reasonToRejection: String,
    onReasonChanged: (String) -> Unit
) {
    AppCard(modifier = Modifier.padding(top = 16.dp)) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(text = stringResource(R.string.reason_to_rejection))
            // The field shows only reasonToRejection and hands each edit to onReasonChanged, so
            // the caller must store the new string and recompose with it, or typing will appear to
            // do nothing.
            AppTextField(
                modifier = Modifier.padding(top = 8.dp),
                text = reasonToRejection,
                onValueChange = { onReasonChanged(it) }
            )
        }
    }
}
