/*
 * Shows a card with a header and one text field for a document number. The value is not stored
 * here: every edit goes to the caller through onFieldValueChange, tagged FieldType.DocumentNumber.
 * The caller owns the value and passes it back in as documentNumber.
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
 * The expression body returns whatever AppCard returns, after full-width and 16dp top padding are
 * applied to the card.
 */
@Composable
fun DocumentNumberCard(
    documentNumber: String,
    onFieldValueChange: (FieldType, String) -> Unit
) =
    AppCard(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp), content = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(text = stringResource(id = R.string.document_signing_acceptance_dispute_document_number_hint))
            // Edits are tagged FieldType.DocumentNumber, so one callback shared by several fields
            // can tell which field changed.
            AppTextField(
                text = documentNumber,
                onValueChange = { onFieldValueChange(FieldType.DocumentNumber, it) },
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    })
