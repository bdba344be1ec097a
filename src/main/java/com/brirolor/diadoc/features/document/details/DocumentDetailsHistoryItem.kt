/*
 * Renders only the first entry of the document's history as a lazy-list item.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brirolor.diadoc.features.document.details.widgets.SingleHistoryItem

@Composable
fun LazyItemScope.DocumentDetailsHistoryItem(
    state: DocumentDetailsContract.State,
    onShowFullCommentClick: (Int, Boolean) -> Unit,
) {
    // history[0] throws on an empty history, so this item may be emitted only when at least one
    // entry exists.
    SingleHistoryItem(
        operation = state.document.history[0],
        index = 0,
        onShowFullCommentClick = onShowFullCommentClick,
    )
}
