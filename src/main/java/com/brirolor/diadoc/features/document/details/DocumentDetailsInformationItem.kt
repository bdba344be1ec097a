/*
 * Renders the document information card as a lazy-list item, passing the state's document and both
 * click callbacks through unchanged.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brirolor.diadoc.features.document.details.widgets.DocumentInformationCard

@Composable
fun LazyItemScope.DocumentDetailsInformationItem(
    state: DocumentDetailsContract.State,
    onDocumentPreviewDownloadClick: () -> Unit,
    onOriginalDocumentClick: () -> Unit,
) {
    // Which taps fire each callback is decided inside DocumentInformationCard.
    DocumentInformationCard(
        document = state.document,
        onDocumentPreviewDownloadClick = onDocumentPreviewDownloadClick,
        onOriginalDocumentClick = onOriginalDocumentClick,
    )
}
