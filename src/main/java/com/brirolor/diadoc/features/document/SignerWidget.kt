/*
 * Shows the signer string in a full-width card, under a header and beside an icon. When the string
 * is empty, the card is still drawn but stays blank.
 */
package com.brirolor.diadoc.features.document

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc2.R

@Composable
fun SignerWidget(
    modifier: Modifier = Modifier,
    signer: String
) {
    // fillMaxWidth comes first, and the caller's modifier is chained after it.
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        // An empty signer hides the header, icon and text, but not the surrounding card.
        if(signer.isNotEmpty() == true) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderText(text = stringResource(id = R.string.document_signing_signer_label))
                // Top alignment keeps the 20dp icon level with the first line when the signer text
                // wraps.
                Row(
                    modifier = Modifier.padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon is marked decorative with a null contentDescription, so screen
                    // readers announce only the signer text; the 4dp end padding separates it from
                    // the name.
                    Icon(painterResource(id = R.drawable.ic_document_signing_cargo_receiver), contentDescription = null, Modifier.padding(end = 4.dp).size(20.dp))
                    AppText(text = signer)
                }
            }
        }
    }

}
