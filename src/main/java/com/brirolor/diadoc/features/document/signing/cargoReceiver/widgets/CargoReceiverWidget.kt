/*
 * Shows a card where the user picks one of four cargo receiver options, in the style of radio
 * buttons. CargoReceiverCard places a header and then one CargoReceiverSelectionRow for each
 * option. Each row compares its own option with the current one to choose a checked or unchecked
 * dot. A tap on an unchecked dot passes that row's option to the callback. The selection is not
 * stored here: the caller holds it, and it changes on screen only when the caller passes a new
 * cargoReceiver.
 */
package com.brirolor.diadoc.features.document.signing.cargoReceiver.widgets

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.features.document.signing.cargoReceiver.DocumentSigningCargoReceiverType
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText

import com.brirolor.diadoc2.R

@Composable
fun CargoReceiverCard(
    cargoReceiver: DocumentSigningCargoReceiverType,
    onCargoReceiverChanged: (DocumentSigningCargoReceiverType) -> Unit
) {
    AppCard {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(
                text = stringResource(id = R.string.document_signing_cargo_receiver_title)
            )
            // Every row gets the same current value, so only the row whose option equals
            // cargoReceiver shows the checked dot. If cargoReceiver is none of these four, no row
            // is checked. The rows always appear in this fixed order.
            CargoReceiverSelectionRow(
                cargoReceiver = DocumentSigningCargoReceiverType.DefaultReceiver,
                currentCargoReceiver = cargoReceiver,
                onCargoReceiverChanged = onCargoReceiverChanged
            )
            CargoReceiverSelectionRow(
                cargoReceiver = DocumentSigningCargoReceiverType.OtherEmployeeOfOrganizationReceiver,
                currentCargoReceiver = cargoReceiver,
                onCargoReceiverChanged = onCargoReceiverChanged
            )
            CargoReceiverSelectionRow(
                cargoReceiver = DocumentSigningCargoReceiverType.OtherEmployeeOfAuthorizedOrganization,
                currentCargoReceiver = cargoReceiver,
                onCargoReceiverChanged = onCargoReceiverChanged
            )
            CargoReceiverSelectionRow(
                cargoReceiver = DocumentSigningCargoReceiverType.OtherAuthorizedPerson,
                currentCargoReceiver = cargoReceiver,
                onCargoReceiverChanged = onCargoReceiverChanged
            )
        }
    }
}

/**
 * Draws one option: its title on the left and a selectable dot on the right. The dot's state comes
 * from comparing the row's option with currentCargoReceiver.
 */
@Composable
private fun CargoReceiverSelectionRow(
    cargoReceiver: DocumentSigningCargoReceiverType,
    currentCargoReceiver: DocumentSigningCargoReceiverType,
    onCargoReceiverChanged: (DocumentSigningCargoReceiverType) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all the width the icon does not use, which pushes the dot to
        // the row's end.
        AppText(
            modifier = Modifier.weight(1f),
            text = stringResource(id = cargoReceiver.titleRes)
        )

        // Keyed on a Boolean, so when the selection moves, the old row and the new row both fade
        // between their dot images over 200 ms.
        Crossfade(
            targetState = cargoReceiver == currentCargoReceiver,
            animationSpec = tween(durationMillis = 200)
        ) { checked ->
            val interactionSource = MutableInteractionSource()
            val icon = painterResource(
                id = if (checked) R.drawable.ic_dot_checked else R.drawable.ic_dot_unchecked
            )
            // The tint is the same in both states; only the drawable tells checked from unchecked.
            val iconColor = MaterialTheme.colors.primary
            // Only the icon takes taps, not the title, and indication = null means a tap shows no
            // ripple.
            val buttonModifier = Modifier.clickable(
                interactionSource = interactionSource, indication = null,
                onClick = {
                    if (!checked) {
                        // Runs only when the row is unchecked, so tapping the selected option does
                        // nothing and an option cannot be cleared this way.
                        onCargoReceiverChanged(cargoReceiver)
                    }
                }
            )

            Icon(
                painter = icon,
                tint = iconColor,
                contentDescription = null,
                modifier = buttonModifier
            )
        }
    }


}
