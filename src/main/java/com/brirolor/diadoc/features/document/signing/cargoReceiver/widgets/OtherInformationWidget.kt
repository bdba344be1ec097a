/*
 * Renders the free-text card that appears for every receiver kind. Everything shown comes from the
 * Field passed in, including its text, error, line limit and length limit. Each edit is reported
 * as FieldType.OtherInformation, and only the placeholder depends on the receiver kind.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.features.document.creation.edit.Field
import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import com.brirolor.diadoc.features.document.signing.cargoReceiver.FieldType
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppTextField
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc2.R

/**
 * Card with other information about the receipt of the cargo; it is part of the form whoever the
 * receiver is. Edits go back through onFieldValueChange.
 */
@Composable
internal fun OtherInformation(
    cargoReceiver: DocumentSigningCargoReceiverType,
    otherInformation: Field,
    onFieldValueChange: (FieldType, String) -> Unit
) {
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            HeaderText(text = stringResource(id = R.string.document_signing_cargo_receiver_other_information_title))
            // This card does no checking of its own; it only shows the error the Field carries.
            AppTextField(
                modifier = Modifier.padding(top = 8.dp),
                text = otherInformation.text,
                errorText = otherInformation.error,
                onValueChange = { value -> onFieldValueChange(FieldType.OtherInformation, value) },
                placeholder = stringResource(
                    id = if (cargoReceiver == DocumentSigningCargoReceiverType.DefaultReceiver) {
                        // The default receiver is the organisation itself, so the hint is worded
                        // for an organisation.
                        R.string.document_signing_cargo_receiver_other_information_hint
                    } else {
                        // Every other kind names a person who received the cargo, so the hint for
                        // a person is used.
                        R.string.document_signing_cargo_receiver_other_information_person_hint
                    }
                ),
                maxLines = otherInformation.maxLines,
                maxLength = otherInformation.maxLength
            )
        }
    }
}
