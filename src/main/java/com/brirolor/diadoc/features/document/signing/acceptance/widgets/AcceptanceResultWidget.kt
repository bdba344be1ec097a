/*
 * Renders a card where the user picks one of three acceptance outcomes for a document, shown as a
 * header over three radio-style rows. The card keeps no selection state of its own. The caller
 * passes in the current type and gets the tapped type back through the callback. The dot moves
 * only once the caller passes that new value back in. Each row compares its own type with the
 * current one to decide whether its dot is filled.
 */
package com.brirolor.diadoc.features.document.signing.acceptance.widgets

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

import com.brirolor.diadoc.domain.model.document.signing.DocumentSigningAcceptanceType
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText

import com.brirolor.diadoc2.R

@Composable
fun AcceptanceResultCard(
    signingAcceptanceType: DocumentSigningAcceptanceType,
    onAcceptanceTypeChange: (DocumentSigningAcceptanceType) -> Unit
) {
    AppCard {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(text = stringResource(R.string.document_signing_acceptance_dispute_title))

            // The rows are listed one by one in a fixed order. Each gets the same current value
            // and callback, so at most one row matches the current type and shows a filled dot.
            AcceptanceSigningSelectionRow(
                DocumentSigningAcceptanceType.AcceptedWithoutDispute,
                signingAcceptanceType,
                onAcceptanceTypeChange
            )

            AcceptanceSigningSelectionRow(
                DocumentSigningAcceptanceType.AcceptedWithDispute,
                signingAcceptanceType,
                onAcceptanceTypeChange
            )

            AcceptanceSigningSelectionRow(
                DocumentSigningAcceptanceType.NotAccepted,
                signingAcceptanceType,
                onAcceptanceTypeChange
            )
        }
    }
}

/**
 * Draws one option: its label on the left and a selection dot on the right. The dot is filled when
 * this row's type equals the current type.
 */
@Composable
private fun AcceptanceSigningSelectionRow(
    signingAcceptanceType: DocumentSigningAcceptanceType,
    currentSigningAcceptanceType: DocumentSigningAcceptanceType,
    onAcceptanceTypeChange: (DocumentSigningAcceptanceType) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The when has no else branch, so every value of the type needs its own label branch here.
        val stringResourceId = when (signingAcceptanceType) {
            DocumentSigningAcceptanceType.AcceptedWithoutDispute ->
                R.string.document_signing_acceptance_without_dispute
            DocumentSigningAcceptanceType.AcceptedWithDispute ->
                R.string.document_signing_acceptance_with_dispute
            DocumentSigningAcceptanceType.NotAccepted ->
                R.string.document_signing_acceptance_not_accepted
        }

        // A weight of 1f gives the label all the width the icon does not need, which keeps each
        // dot at the row's right edge.
        AppText(Modifier.weight(1f), stringResource(stringResourceId))

        // The target state is a Boolean. For example, when the current type is
        // AcceptedWithDispute, only that row gets true. A change of selection then crossfades two
        // rows at once over 200 ms, one dot emptying and one filling.
        Crossfade(
            targetState = signingAcceptanceType == currentSigningAcceptanceType,
            animationSpec = tween(durationMillis = 200)
        ) { checked ->
            Icon(
                painter = painterResource(
                    if (checked) R.drawable.ic_dot_checked else R.drawable.ic_dot_unchecked
                ),
                contentDescription = null,
                modifier = Modifier.clickable (
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) {
                    // Only an unselected option reports a change
                    if (!checked) {
                        // Only the icon responds to taps, not the label, and it shows no ripple
                        // because its indication is null.
                        onAcceptanceTypeChange(signingAcceptanceType)
                    }
                },
                tint = MaterialTheme.colors.primary
            )
        }
    }
}
