/*
 * Holds top-level composable lambdas for the document-creation documents card: a padded header
 * showing the informal-documents title, a first card item that wraps it, and LazyColumn hosts that
 * pass their list scope to DocumentCreationDocumentsCard. headerLambda is reused by
 * firstItemLambda, so changing its padding or text also changes that item.
 */
package com.brirolor.diadoc.features.document.creation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.screen.commonViews.FirstListCardItem
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc2.R

/**
 * The two padding calls set separate sides, giving 16dp left and right and 16dp on top.
 */
internal val headerLambda: @Composable () -> Unit = {
    HeaderText(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        text = stringResource(id = R.string.document_creation_informal_documents_title)
    )
}
/**
 * Declared with LazyItemScope as receiver so it can serve directly as an item body inside a lazy
 * list.
 */
internal val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
    FirstListCardItem(content = headerLambda)
}

// Card with an empty document list and no-op callbacks.
internal val lazyColumnLambda1: @Composable () -> Unit = {
    LazyColumn(
        content = {
            DocumentCreationDocumentsCard(
                this,
                emptyList(),
                {},
                {},
                {}
            )
        }
    )
}
/**
 * Builds the same card as lazyColumnLambda1, passing the LazyColumn's list scope as this.
 */
internal val lazyColumnLambda2: @Composable () -> Unit = {
    LazyColumn(
        content = {
            DocumentCreationDocumentsCard(
                this,
                emptyList(),
                {},
                {},
                {}
            )
        }
    )
}
