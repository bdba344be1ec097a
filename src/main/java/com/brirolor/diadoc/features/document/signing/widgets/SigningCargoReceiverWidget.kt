/*
 * Shows the cargo receiver section of document signing as a card with a header, a tappable row
 * naming the receiver type, and a comment field. The card holds no state of its own: the comment
 * text comes in as a parameter and every edit goes back out through a callback. Tapping the row
 * passes the current form to a navigation callback.
 */
package com.brirolor.diadoc.features.document.signing.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppTextField
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverForm
import com.brirolor.diadoc.theme.textAdditionally
import com.brirolor.diadoc2.R

/**
 * Both callbacks are optional. If navigateToCargoReceiver is null, the row still reacts to taps
 * but nothing happens. If onCargoReceiverCommentChange is null, typed text is dropped and the
 * field keeps showing cargoReceiverComment.
 */
@Composable
fun SigningCargoReceiverCard(
    cargoReceiver: DocumentSigningCargoReceiverForm,
    cargoReceiverComment: String,
    onCargoReceiverCommentChange: ((String) -> Unit)? = null,
    navigateToCargoReceiver: ((DocumentSigningCargoReceiverForm) -> Unit)? = null
) {
    AppCard(modifier = Modifier
        .padding(
            top = 16.dp
        )) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(text = stringResource(id = R.string.document_signing_cargo_receiver_label))

            // The clickable modifier covers the whole row, arrow included. It hands over the same
            // cargoReceiver instance this card was drawn from.
            Row (
                modifier = Modifier
                    .padding(top = 18.dp)
                    .clickable(
                        onClick = {
                            navigateToCargoReceiver?.invoke(cargoReceiver)
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top)
            {
                // The title comes from the receiver type's titleRes string resource. weight(1f)
                // lets the text take the leftover width, which keeps the arrow pinned to the right
                // edge.
                Text(
                    text = stringResource(
                        id = cargoReceiver.type.titleRes),
                        modifier = Modifier
                            .weight(1f)
                )
                // With a null contentDescription, screen readers skip the arrow, since the row
                // text already names the target.
                Icon(
                    painter = painterResource(id = R.drawable.ic_keyboard_arrow_right),
                    contentDescription = null,
                    tint = MaterialTheme.colors.textAdditionally
                )
            }

            // The field shows only what the caller passes in, so typed text appears only after the
            // caller updates the comment it supplies.
            AppTextField(
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                text = cargoReceiverComment,
                onValueChange = {
                    onCargoReceiverCommentChange?.invoke(it)
                },
                placeholder = stringResource(
                    id = R.string.document_signing_cargo_receiver_hint),
                )
        }
    }
}
