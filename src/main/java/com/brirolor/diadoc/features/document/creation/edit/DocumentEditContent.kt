/*
 * Draws the screen for editing a document's details from a DocumentEditContract.State and reports
 * every user action through callbacks, keeping no state of its own. The file name, the comment and
 * the recipient-signature toggle are read from the state on each recomposition, and their edits go
 * out through onFileNameChange, onFileCommentChange and onContractorSignRequest. The state holder
 * must write those values back into the state for the screen to show them. Back and delete sit in
 * the top bar, and the save button is pinned below a scrollable column of three cards.
 */
package com.brirolor.diadoc.features.document.creation.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.screen.commonViews.AppButton
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.AppTextField
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBar
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBarIcon
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonWithBackground
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc.theme.textPrimary
import com.brirolor.diadoc2.R

/**
 * Stateless entry point: it decides nothing itself, and each lambda is called once per matching
 * user gesture with the raw value from the widget.
 */
@Composable
fun DocumentEditContent(
    document: DocumentEditContract.State,
    onFileNameChange: (String) -> Unit,
    onFileCommentChange: (String) -> Unit,
    onContractorSignRequest: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onSave: () -> Unit,
    onShowPreviewClicked: () -> Unit,
    navigateBack: () -> Unit
) {
    // The top bar's back icon calls navigateBack, and its delete icon calls onDelete directly,
    // with no confirmation step here.
    Scaffold(
        topBar = {
            AppToolBar(
                title = stringResource(R.string.document_creation_details_title),
                navigationIcon = { AppToolBarIcon(imageVector = Icons.Filled.ArrowBack, onClick = navigateBack) },
                actions = {
                    AppToolBarIcon(
                        imageVector = Icons.Filled.Delete,
                        onClick = onDelete,
                        tint = MaterialTheme.colors.textPrimary
                    )
                }
            )
        },
        content = { paddingValues ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // weight(1f) lets this scrolling column take whatever height the outer column has
                // left after the save button is measured, so long content scrolls while the button
                // stays visible at the bottom.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    AppCard(modifier = Modifier.padding(top = 16.dp)) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(
                                    top = 16.dp,
                                    bottom = 8.dp
                                ),
                            Arrangement.Top,
                            Alignment.Start
                        ) {
                            HeaderText(
                                text = stringResource(R.string.document_creation_filename_label)
                            )
                            // The field shows document.name.text, error and maxLength exactly as
                            // the state gives them, and sends each edit only through
                            // onFileNameChange, so the state holder owns validation and the text
                            // itself.
                            AppTextField(
                                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                                text = document.name.text,
                                errorText = document.name.error,
                                maxLength = document.name.maxLength,
                                onValueChange = { onFileNameChange(it) },
                                placeholder = stringResource(R.string.document_creation_filename_hint)
                            )
                            // clickable comes before padding, so the tappable area includes the 8
                            // dp vertical padding, and fillMaxWidth widens it to the whole card
                            // row. The tap only reports onShowPreviewClicked, and the preview is
                            // shown elsewhere.
                            AppText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onShowPreviewClicked() }
                                    .padding(vertical = 8.dp),
                                text = stringResource(R.string.document_show_externals),
                                color = MaterialTheme.colors.primary
                            )
                        }
                    }

                    AppCard(modifier = Modifier.padding(top = 16.dp)) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            Arrangement.Start,
                            Alignment.CenterVertically
                        ) {
                            // weight(1f) lets the label take all the free width in the row, which
                            // pushes the Switch to the end edge.
                            HeaderText(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.document_creation_request_recipient_signature),
                            )
                            // Material's Switch is controlled, so it flips visually only after the
                            // caller sets document.requestContractorSignature to the value passed
                            // to onContractorSignRequest.
                            Switch(
                                checked = document.requestContractorSignature,
                                onCheckedChange = { onContractorSignRequest(it) }
                            )
                        }
                    }
                    AppCard(modifier = Modifier.padding(top = 16.dp)) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(
                                    top = 16.dp,
                                    bottom = 24.dp
                                ),
                            Arrangement.Top,
                            Alignment.Start
                        ) {
                            HeaderText(
                                text = stringResource(R.string.document_creation_comment_hint)
                            )
                            // Unlike the name field, no errorText is passed, so this field never
                            // shows a validation message here; only maxLength from the state
                            // limits it.
                            AppTextField(
                                modifier = Modifier.padding(top = 8.dp),
                                text = document.comment.text,
                                maxLength = document.comment.maxLength,
                                onValueChange = { onFileCommentChange(it) },
                            )
                        }
                    }
                }
                // Placed in the outer column after the weighted scroll area, so it is always on
                // screen. It calls onSave without checking document.name.error, which leaves any
                // blocking of a save to the caller.
                ButtonWithBackground {
                    AppButton(
                        content = {
                            AppText(
                                text = stringResource(R.string.document_creation_signature_confirm_action),
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onSave() }
                    )
                }
            }
        }
    )
}
