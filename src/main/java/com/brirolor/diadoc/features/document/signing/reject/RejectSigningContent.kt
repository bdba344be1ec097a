/*
 * Renders the screen for rejecting a document signature as a stateless composable: everything it
 * shows comes from RejectSigningContract.State, and every user action is passed up through a
 * callback. The Scaffold holds a toolbar with a back arrow. Its body shows either a loading
 * indicator or the form. The form has a scrollable area with the rejection details, the
 * power-of-attorney widget and the reason card, and a reject button pinned below that area.
 */
package com.brirolor.diadoc.features.document.signing.reject

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.features.document.signing.reject.widgets.ReasonToRejectionCard
import com.brirolor.diadoc.features.document.signing.reject.widgets.RejectionInfo
import com.brirolor.diadoc.presentation.screen.commonViews.AppButton
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBar
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBarIcon
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonProgressBar
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonWithBackground
import com.brirolor.diadoc.presentation.screen.commonViews.InitialLoadingDataProgressBar
import com.brirolor.diadoc.presentation.screen.commonViews.PowerOfAttorneyWidget
import com.brirolor.diadoc2.R

/**
 * The caller owns all state changes. For example, typed reason text only reappears once the caller
 * feeds it back through state.reasonForRejection.
 */
@Composable
fun RejectSigningContent(
    state: RejectSigningContract.State,
    onReasonChanged: (String) -> Unit,
    onPowerOfAttorneyUsageChanged: (usePoA: Boolean) -> Unit,
    onRejectClick: () -> Unit,
    navigateBack: () -> Unit,
    onAttorneyLinkClicked: () -> Unit,
) {
    // The back icon calls navigateBack directly, so the user can leave even while loading or
    // rejecting.
    Scaffold(
        topBar = {
            AppToolBar(
                title = stringResource(id = R.string.rejection_to_sign),
                navigationIcon = {
                    AppToolBarIcon(
                        imageVector = Icons.Default.ArrowBack,
                        onClick = navigateBack,
                    )
                }
            )
        }
    ) { scaffoldPadding ->
        if (state.isLoading) {
            // While state.isLoading is true, none of the form widgets are composed and no
            // callbacks other than navigateBack can fire.
            InitialLoadingDataProgressBar()
        } else {
            // The scaffold padding goes on after the background, so the background colour also
            // fills the area behind the top bar inset.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colors.background)
                    .padding(scaffoldPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) makes this column take the height left after the button, which keeps
                // the button fixed at the bottom. The scroll modifier comes before the padding, so
                // the 16dp padding scrolls along with the content.
                Column(
                    modifier = Modifier
                        .verticalScroll(state = rememberScrollState())
                        .padding(16.dp)
                        .weight(weight = 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Empty parts are dropped before joining. For example, label "Act" with
                    // description "" gives "Act", and with description "No 5" gives "Act. No 5",
                    // so no stray separator appears.
                    RejectionInfo(
                        contractor = state.contractor,
                        label = state.label,
                        actionDescription = listOf(state.label, state.description)
                            .filter { it.isNotEmpty() }
                            .joinToString(separator = ". ")
                    )

                    // Both power-of-attorney callbacks are passed through unchanged, and the
                    // widget draws only from state.powerOfAttorney.
                    PowerOfAttorneyWidget(
                        modifier = Modifier.padding(top = 16.dp),
                        state = state.powerOfAttorney,
                        onPowerOfAttorneyUsageChanged = onPowerOfAttorneyUsageChanged,
                        onAttorneyLinkClicked = onAttorneyLinkClicked,
                    )

                    // Edits go out through onReasonChanged, and the field shows whatever the state
                    // holds.
                    ReasonToRejectionCard(
                        reasonToRejection = state.reasonForRejection,
                        onReasonChanged = onReasonChanged
                    )
                }

                // Sits outside the scrolling column, so it stays visible however long the content
                // is.
                ButtonWithBackground {
                    // While state.isRejecting is true, the label is swapped for a progress bar,
                    // but the click handler is still attached.
                    AppButton(
                        onClick = { onRejectClick() },
                        modifier = Modifier.fillMaxWidth(),
                        content = {
                            if (state.isRejecting) ButtonProgressBar()
                            else
                                Text(
                                    text = stringResource(id = R.string.document_reject),
                                    style = MaterialTheme.typography.button
                                )
                        },
                    )
                }
            }
        }
    }

}
