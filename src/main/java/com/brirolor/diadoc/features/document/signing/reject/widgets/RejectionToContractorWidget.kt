/*
 * Shows rejection details in one of two forms, chosen by whether a contractor name is given. With
 * no contractor it falls back to the plain action description, or draws nothing if that is empty
 * too. With a contractor it draws a full-width card that holds the label as a header and the name
 * beside an icon.
 */
package com.brirolor.diadoc.features.document.signing.reject.widgets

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
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc2.R

@Composable
fun RejectionInfo(
    contractor: String,
    label: String,
    actionDescription: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty contractor takes the fallback branch, where label is ignored. For example,
        // contractor = "" with actionDescription = "" leaves the outer Column with no children.
        if (contractor.isEmpty()) {
            if (actionDescription.isNotEmpty()) {
                AppText(
                    text = actionDescription,
                )
            }
        } else {
            // actionDescription is not shown in this branch, even when it is non-empty.
            AppCard(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HeaderText(text = label)
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The icon has no content description, so accessibility services skip it
                        // and read only the contractor text next to it.
                        Icon(
                            painter = painterResource(R.drawable.ic_document_signing_cargo_receiver),
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(20.dp),
                            contentDescription = null
                        )
                        AppText(
                            text = contractor,
                        )
                    }
                }
            }
        }
    }
}
