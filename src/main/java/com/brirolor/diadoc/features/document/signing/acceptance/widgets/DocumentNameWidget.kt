/*
 * Shows the name of the document on discrepancies in a card, with a header above an editable text
 * field. The field shows only value, and every keystroke goes out tagged FieldType.DocumentName,
 * so one callback in the caller can serve all the fields of the acceptance form.
 */
package com.brirolor.diadoc.features.document.signing.acceptance.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.features.document.signing.acceptance.FieldType
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppTextField
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc2.R

/**
 * The name of the document on discrepancies. Holds no state of its own: every edit goes out tagged
 * FieldType.DocumentName and the caller passes the stored text back.
 */
@Composable
fun DocumentNameCard(
    value: String,
    onValueChane: (FieldType, String) -> Unit
) =
    AppCard(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp), content = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(text = stringResource(id = R.string.document_signing_acceptance_dispute_document_name_hint))
            // If the caller does not pass the new text back through value, the field keeps showing
            // the old text and the keystroke looks lost.
            AppTextField(
                text = value,
                onValueChange = { onValueChane(FieldType.DocumentName, it) },
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    })
