/*
 * Renders a form card for a physical person's last name, first name, patronymic and grounds of
 * authority, shown only when the cargo receiver is another authorized person. The card holds no
 * state of its own. Each text field takes its value, error text, line limit and length limit from
 * the matching Field passed in. Every edit is sent up through onFieldValueChange, tagged with a
 * FieldType so the caller can tell the four inputs apart and update the right Field.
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
 * The four Field parameters are only read here. cargoReceiver only controls visibility, and
 * onFieldValueChange gets the new text exactly as AppTextField reports it, with no checks in this
 * function.
 */
@Composable
fun PhysicalPersonCard(
    lastName: Field,
    firstName: Field,
    patronymic: Field,
    groundsForIndividualAuthority: Field,
    cargoReceiver: DocumentSigningCargoReceiverType,
    onFieldValueChange: (type: FieldType, value: String) -> Unit
) {
    // The card is visible only for OtherAuthorizedPerson. Any other receiver type fades and
    // shrinks it away, and switching back fades and expands it into view.
    AnimatedVisibility(
        visible = cargoReceiver == DocumentSigningCargoReceiverType.OtherAuthorizedPerson,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // The 16dp top padding sits outside the card and separates it from the content composed
        // above it.
        AppCard(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)) {
            // The inner 16dp padding keeps the header and fields off the card edges. Children
            // stack from the top and align to the start.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderText(
                    text = stringResource(id = R.string.document_signing_cargo_receiver_physical_person_title)
                )
                // Each field's lambda tags the value with its own FieldType. For example, typing
                // into this field calls onFieldValueChange(IndLastName, value), and the caller
                // routes the value by that tag.
                AppTextField(
                    modifier = Modifier.padding(top = 8.dp),
                    text = lastName.text,
                    errorText = lastName.error,
                    onValueChange = { value -> onFieldValueChange(FieldType.IndLastName, value) },
                    placeholder = stringResource(id = R.string.document_signing_cargo_receiver_surname_hint),
                    maxLines = lastName.maxLines,
                    maxLength = lastName.maxLength
                )

                // Same pattern as the last-name field, with edits reported as IndFirstName.
                AppTextField(
                    modifier = Modifier.padding(top = 8.dp),
                    text = firstName.text,
                    errorText = firstName.error,
                    onValueChange = { value -> onFieldValueChange(FieldType.IndFirstName, value) },
                    placeholder = stringResource(id = R.string.document_signing_cargo_receiver_name_hint),
                    maxLines = firstName.maxLines,
                    maxLength = firstName.maxLength
                )

                // Edits are reported as IndPatronymic. The limits come from patronymic like the
                // other fields.
                AppTextField(
                    modifier = Modifier.padding(top = 8.dp),
                    text = patronymic.text,
                    errorText = patronymic.error,
                    onValueChange = { value -> onFieldValueChange(FieldType.IndPatronymic, value) },
                    placeholder = stringResource(id = R.string.document_signing_cargo_receiver_patronymic_hint),
                    maxLines = patronymic.maxLines,
                    maxLength = patronymic.maxLength
                )

                // Edits are reported as GroundsForIndividualAuthority. The placeholder uses the
                // employee authority basement hint string.
                AppTextField(
                    modifier = Modifier.padding(top = 8.dp),
                    text = groundsForIndividualAuthority.text,
                    errorText = groundsForIndividualAuthority.error,
                    onValueChange = { value -> onFieldValueChange(FieldType.GroundsForIndividualAuthority, value) },
                    placeholder = stringResource(id = R.string.document_signing_cargo_receiver_employee_authority_basement_hint),
                    maxLines = groundsForIndividualAuthority.maxLines,
                    maxLength = groundsForIndividualAuthority.maxLength
                )
            }
        }
    }
}
