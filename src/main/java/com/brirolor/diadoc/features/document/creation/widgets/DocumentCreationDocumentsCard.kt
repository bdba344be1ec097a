/*
 * Adds an attachment section to a lazy list: a top spacer, one row per attachment, and a closing
 * card that either offers to add a file or says the file limit is reached. Each row shows the file
 * name, a status line and a close icon. Clicks go back to the caller through the three callbacks,
 * each given the tapped attachment. No state is held here, so what is shown follows only from the
 * documents list passed in.
 */
package com.brirolor.diadoc.features.document.creation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.model.Attachment
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.LastListCardItem
import com.brirolor.diadoc.presentation.screen.commonViews.SecondaryText
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc.theme.textSecondary
import com.brirolor.diadoc2.R

/**
 * Not a composable itself; it only registers items into the given LazyListScope, so it must be
 * called from a lazy list's content builder. The items are added in a fixed order: spacer,
 * documents, then footer.
 */
fun DocumentCreationDocumentsCard(
    scope: LazyListScope,
    documents: List<Attachment>,
    onDocumentClick: (Attachment) -> Unit,
    onAddAttachmentClicked: () -> Unit,
    onDeleteAttachmentClicked: (Attachment) -> Unit
) {
    scope.item {
        Spacer(modifier = Modifier.height(16.dp))
    }
    // One item per attachment, in list order; an empty list leaves only the spacer and the footer.
    // No key is given, so items are matched by position.
    scope.items(documents) { document ->
        DocumentItem(attachment = document, onDocumentClick, onDeleteAttachmentClicked)
    }
    scope.item {
        LastListCardItem {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The limit message replaces the add row only when the count equals
                // MAX_ATTACHMENTS_COUNT exactly; any other count shows the add row.
                if (documents.size == DocumentCreationStore.MAX_ATTACHMENTS_COUNT) {
                    AppText(
                        text = stringResource(id = R.string.document_creation_max_files),
                        color = MaterialTheme.colors.textSecondary
                    )
                } else {
                    // The whole full-width row is clickable, so a tap anywhere on the line calls
                    // onAddAttachmentClicked, not only a tap on the icon.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAddAttachmentClicked.invoke() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decorative icon with no content description; the text beside it carries
                        // the meaning.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_add),
                            tint = MaterialTheme.colors.primary,
                            contentDescription = null
                        )
                        AppText(
                            modifier = Modifier.padding(start = 8.dp),
                            text = stringResource(id = R.string.document_creation_file_add),
                            color = MaterialTheme.colors.primary
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DocumentItem(
    attachment: Attachment,
    onDocumentClick: (Attachment) -> Unit,
    onDeleteAttachmentClicked: (Attachment) -> Unit
) {
    // clickable comes before background and padding in the chain, so the tap area covers the
    // padded region as well.
    Column(
        modifier = Modifier
            .clickable {
                onDocumentClick.invoke(attachment)
            }
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width the close icon does not use, which keeps
            // the icon at the right edge even for long names.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Joins name and extension with a dot: "report" and "pdf" give "report.pdf"; an
                // empty extension shows just "report", with no trailing dot.
                AppText(
                    modifier = Modifier.padding(bottom = 2.dp),
                    text = if (attachment.extension.isEmpty()) {
                        attachment.name
                    } else {
                        "${attachment.name}.${attachment.extension}"
                    }
                )
                // The size check comes first, so an oversized file shows only the red warning and
                // no signature status. The comparison is strictly greater, so a file exactly at
                // MAX_FILE_SIZE counts as allowed.
                if (attachment.size > DocumentCreationStore.MAX_FILE_SIZE) {
                    SecondaryText(
                        text = stringResource(id = R.string.document_creation_large_file),
                        color = MaterialTheme.colors.error
                    )
                } else {
                    SecondaryText(
                        text = if (attachment.needRecipientSignature) {
                            stringResource(id = R.string.document_creation_signature_requested)
                        } else {
                            stringResource(id = R.string.document_creation_signature_requested_not)
                        }
                    )
                }
            }
            // The icon has its own clickable inside the clickable column, so a tap on it calls
            // delete rather than onDocumentClick.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable {
                        onDeleteAttachmentClicked.invoke(attachment)
                    },
                tint = MaterialTheme.colors.textSecondary
            )
        }
        // Each row ends with a divider, the last one included, which separates it from the footer
        // card.
        Divider()
    }
}
