/*
 * Holds composable lambdas for the cargo receiver signing screen: a styled label for the done
 * button, and four renderings of CargoReceiverContent, one for each
 * DocumentSigningCargoReceiverType value used here. Each rendering builds a State with only the
 * receiver type set. It also passes no-op handlers for field edits, receiver changes, save and
 * back navigation, so what appears depends only on that type and the other State defaults.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirolor.diadoc2.R

// Label of the "done" button, styled with the theme's button typography.
internal val doneButtonLabel: @Composable RowScope.() -> Unit =
    {
        val done = stringResource(R.string.document_signing_cargo_receiver_done)
        Text(
            text = done,
            style = MaterialTheme.typography.button
        )
    }

/**
 * Renders the screen with DefaultReceiver selected.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal val defaultReceiverPreview: @Composable() () -> Unit =
    @Composable {
        // Edits and clicks have no effect here, because every handler passed below is an empty
        // lambda.
        CargoReceiverContent(
            state = CargoReceiverContract.State(
                cargoReceiver = DocumentSigningCargoReceiverType.DefaultReceiver
            ),
            onFieldValueChange = { _, _ -> },
            onCargoReceiverChanged = {},
            onSave = {},
            navigateBack = {}
        )
    }

/**
 * Renders the screen with OtherAuthorizedPerson selected, so its layout can be compared with the
 * other receiver types.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal val otherAuthorizedPersonPreview: @Composable() () -> Unit =
    @Composable {
        CargoReceiverContent(
            state = CargoReceiverContract.State(
                cargoReceiver = DocumentSigningCargoReceiverType.OtherAuthorizedPerson
            ),
            onFieldValueChange = { _, _ ->
            },
            onCargoReceiverChanged = { _ ->
            },
            onSave = {},
            navigateBack = {}
        )
    }

/**
 * Renders the screen with OtherEmployeeOfAuthorizedOrganization selected.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal val otherEmployeeOfAuthorizedOrganizationPreview: @Composable() () -> Unit =
    @Composable {
        CargoReceiverContent(
            state = CargoReceiverContract.State(
                cargoReceiver = DocumentSigningCargoReceiverType.OtherEmployeeOfAuthorizedOrganization
            ),
            onFieldValueChange = { _, _ ->
            },
            onCargoReceiverChanged = { _ ->
            },
            onSave = {},
            navigateBack = {}
        )
    }

/**
 * Renders the screen with OtherEmployeeOfOrganizationReceiver selected, wired the same way as the
 * other three renderings.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal val otherEmployeeOfOrganizationReceiverPreview: @Composable() () -> Unit =
    @Composable {
        CargoReceiverContent(
            state = CargoReceiverContract.State(
                cargoReceiver = DocumentSigningCargoReceiverType.OtherEmployeeOfOrganizationReceiver
            ),
            onFieldValueChange = { _, _ ->
            },
            onCargoReceiverChanged = { _ ->
            },
            onSave = {},
            navigateBack = {}
        )
    }
