/*
 * Shows a card with two text fields for the receiving organization and the grounds for its
 * authority, but only while the cargo receiver is an other employee of an authorized organization.
 * The card keeps no state of its own: it draws the text, error, line limit and length limit from
 * the Field values passed in. Each edit goes back through onFieldValueChange, tagged with a
 * FieldType, so the caller must update the matching Field and recompose for typed text to appear.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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

@Composable
internal fun OrganizationCard(
    cargoReceiver: DocumentSigningCargoReceiverType,
    organization: Field,
    groundsForOrganizationAuthority: Field,
    onFieldValueChange: (FieldType, String) -> Unit
) {
    // Fade plus vertical expand lets the card grow into place instead of popping in; the exit
    // transition mirrors it with fade plus shrink.
    val enterTransition = fadeIn() + expandVertically()
    val exitTransition = fadeOut() + shrinkVertically()
    // For any other receiver type the card animates out and its fields leave the screen, but this
    // code does not clear the Field values it was given.
    AnimatedVisibility(
        visible = cargoReceiver == DocumentSigningCargoReceiverType.OtherEmployeeOfAuthorizedOrganization,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // The 16dp top padding separates the card from the content placed above it.
        AppCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                HeaderText(
                    text = stringResource(id = R.string.document_signing_cargo_receiver_organization_hint)
                )
                // This field passes no placeholder, so the header above serves as its hint.
                AppTextField(
                    modifier = Modifier.padding(top = 8.dp),
                    text = organization.text,
                    errorText = organization.error,
                    onValueChange = { value ->
                        onFieldValueChange(FieldType.Organization, value)
                    },
                    maxLines = organization.maxLines,
                    maxLength = organization.maxLength
                )
                // This field is tagged GroundsForOrganizationAuthority, so the caller can send its
                // value to a different Field than the organization field above.
                AppTextField(
                    modifier = Modifier.padding(top = 8.dp),
                    text = groundsForOrganizationAuthority.text,
                    errorText = groundsForOrganizationAuthority.error,
                    onValueChange = { value ->
                        onFieldValueChange(FieldType.GroundsForOrganizationAuthority, value)
                    },
                    placeholder = stringResource(id = R.string.document_signing_cargo_receiver_organization_authority_basement_hint),
                    maxLines = groundsForOrganizationAuthority.maxLines,
                    maxLength = groundsForOrganizationAuthority.maxLength
                )
            }
        }
    }
}
