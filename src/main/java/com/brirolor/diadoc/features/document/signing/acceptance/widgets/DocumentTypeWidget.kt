/*
 * Draws a card that lets the user choose one of three acceptance document types, with a header and
 * one row per type. The card holds no selection state of its own: the caller passes the current
 * type in and gets taps back through onDocumentTypeChange. Each row compares its own type with the
 * current one to choose a checked or unchecked dot. A tap changes nothing on screen until the
 * caller recomposes with the new type.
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

import com.brirolor.diadoc.features.document.signing.acceptance.AcceptanceDocumentType
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText

import com.brirolor.diadoc2.R

@Composable
fun DocumentTypeCard(
    acceptanceDocumentType: AcceptanceDocumentType,
    onDocumentTypeChange: (AcceptanceDocumentType) -> Unit,
) {
    AppCard(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderText(text = stringResource(id = R.string.document_signing_acceptance_dispute_document_type))

            // The rows appear in this fixed order. Exactly one of them shows a checked dot, since
            // each row compares its own type with the one current value.
            AcceptanceDocumentTypeSelectionRow(
                AcceptanceDocumentType.NotSelected,
                acceptanceDocumentType,
                onDocumentTypeChange,
            )

            AcceptanceDocumentTypeSelectionRow(
                AcceptanceDocumentType.AcceptanceDocumentWithDiscrepancies,
                acceptanceDocumentType,
                onDocumentTypeChange,
            )

            AcceptanceDocumentTypeSelectionRow(
                AcceptanceDocumentType.DocumentOnDiscrepancies,
                acceptanceDocumentType,
                onDocumentTypeChange,
            )
        }
    }
}

/**
 * Only the dot icon takes taps; the label text does not react to them.
 */
@Composable
private fun AcceptanceDocumentTypeSelectionRow(
    documentType: AcceptanceDocumentType,
    currentDocumentType: AcceptanceDocumentType,
    onDocumentTypeChange: (AcceptanceDocumentType) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The `when` has no `else`, so adding a new AcceptanceDocumentType fails to compile until
        // it gets a label here.
        val textId = when (documentType) {
            // The NotSelected row shows the reject label.
            AcceptanceDocumentType.NotSelected -> R.string.document_signing_acceptance_dispute_document_reject
            AcceptanceDocumentType.AcceptanceDocumentWithDiscrepancies ->
                R.string.document_signing_acceptance_dispute_document_accept
            AcceptanceDocumentType.DocumentOnDiscrepancies ->
                R.string.document_signing_acceptance_dispute_document_discrepancies
        }

        // Weight 1f lets the label fill the free width, which pushes the dot to the right end of
        // the row.
        AppText(
            modifier = Modifier.weight(1f),
            text = stringResource(id = textId)
        )

        // The target is true only for the row whose type equals the current one. When the
        // selection moves, both affected rows fade between dots over 200 ms.
        Crossfade(
            targetState = documentType == currentDocumentType,
            animationSpec = tween(durationMillis = 200)
        ) { targetState ->
            Icon(
                painter = painterResource(
                    if (targetState) {
                        R.drawable.ic_dot_checked
                    } else {
                        R.drawable.ic_dot_unchecked
                    }
                ),
                contentDescription = null,
                modifier = Modifier.clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                ) {
                    // Selecting an already selected row does nothing
                    if (!targetState) {
                        // For example, if DocumentOnDiscrepancies is current, tapping the first
                        // row's dot calls the callback with NotSelected. The dots only swap after
                        // the caller passes NotSelected back in.
                        onDocumentTypeChange(documentType)
                    }
                },
                tint = MaterialTheme.colors.primary
            )
        }
    }
}
