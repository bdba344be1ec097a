/*
 * Renders a card of five text inputs for the employee who receives the cargo, shown only when the
 * chosen receiver type is one of the two "other employee" cases. The card holds no state. Each
 * input's text, error, line limit and length limit come from a Field supplied by the caller. Each
 * edit goes out through onFieldValueChange, tagged with a FieldType, so what is shown changes only
 * when the caller recomposes with new Fields.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import com.brirolor.diadoc.features.document.creation.edit.Field
import com.brirolor.diadoc.features.document.signing.cargoReceiver.FieldType
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppTextField
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc2.R

/**
 * Each Field parameter is paired with one FieldType tag: lastName with EmplLastName, firstName
 * with EmplFirstName, patronymic with EmplPatronymic, position with Position, and
 * groundsForEmployeeAuthority with GroundsForEmployeeAuthority. Pairing a field with the wrong tag
 * would send its edits into another field's state.
 */
@Composable
fun EmployeeCard(
    lastName: Field,
    firstName: Field,
    patronymic: Field,
    position: Field,
    groundsForEmployeeAuthority: Field,
    cargoReceiver: DocumentSigningCargoReceiverType,
    onFieldValueChange: (FieldType, String) -> Unit
) {
    // Any other receiver type hides the card with a fade and a vertical shrink. The values stay in
    // the caller's Fields while it is hidden. Switching directly between the two listed types
    // keeps visible true, so no animation runs.
    AnimatedVisibility(
        visible = cargoReceiver == DocumentSigningCargoReceiverType.OtherEmployeeOfAuthorizedOrganization ||
                  cargoReceiver == DocumentSigningCargoReceiverType.OtherEmployeeOfOrganizationReceiver,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // The 16 dp top padding sits outside the card and separates it from the content above. The
        // column's own 16 dp padding insets the inputs inside it.
        AppCard(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeaderText(text = stringResource(R.string.document_signing_cargo_receiver_employee_title))
                // One value sets the gap above each of the five inputs, including the first one
                // under the header, so changing it changes every gap at once.
                val modifierTopPadding = 8.dp
                // The error text shows under the field, so the placeholder alone names the field
                // while the input is valid.
                AppTextField(
                    modifier = Modifier.padding(top = modifierTopPadding),
                    text = lastName.text,
                    errorText = lastName.error,
                    onValueChange = { onFieldValueChange(FieldType.EmplLastName, it) },
                    placeholder = stringResource(R.string.document_signing_cargo_receiver_surname_hint),
                    maxLines = lastName.maxLines,
                    maxLength = lastName.maxLength
                )

                // Limits such as maxLength are read from the Field rather than fixed here, so each
                // limit is set wherever the caller builds that Field.
                AppTextField(
                    modifier = Modifier.padding(top = modifierTopPadding),
                    text = firstName.text,
                    errorText = firstName.error,
                    onValueChange = { onFieldValueChange(FieldType.EmplFirstName, it) },
                    placeholder = stringResource(R.string.document_signing_cargo_receiver_name_hint),
                    maxLines = firstName.maxLines,
                    maxLength = firstName.maxLength
                )
                AppTextField(
                    modifier = Modifier.padding(top = modifierTopPadding),
                    text = patronymic.text,
                    errorText = patronymic.error,
                    placeholder = stringResource(R.string.document_signing_cargo_receiver_patronymic_hint),
                    onValueChange = { onFieldValueChange(FieldType.EmplPatronymic, it) },
                    maxLines = patronymic.maxLines,
                    maxLength = patronymic.maxLength
                )
                // Arguments are passed by name, so placing placeholder before errorText here has
                // no effect on the result.
                AppTextField(
                    modifier = Modifier.padding(top = modifierTopPadding),
                    text = position.text,
                    placeholder = stringResource(R.string.document_signing_cargo_receiver_position_hint),
                    errorText = position.error,
                    onValueChange = { onFieldValueChange(FieldType.Position, it) },
                    maxLines = position.maxLines,
                    maxLength = position.maxLength
                )
                // This is the last input in the column. Its edits are reported as
                // GroundsForEmployeeAuthority, and its placeholder uses the employee authority
                // hint string.
                AppTextField(
                    modifier = Modifier.padding(top = modifierTopPadding),
                    text = groundsForEmployeeAuthority.text,
                    placeholder = stringResource(R.string.document_signing_cargo_receiver_employee_authority_basement_hint),
                    errorText = groundsForEmployeeAuthority.error,
                    onValueChange = { onFieldValueChange(FieldType.GroundsForEmployeeAuthority, it) },
                    maxLines = groundsForEmployeeAuthority.maxLines,
                    maxLength = groundsForEmployeeAuthority.maxLength
                )
            }
        }
    }
}
