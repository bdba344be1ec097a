/*
 * Holds composable lambdas for the document edit screen: a done label read from a string resource,
 * and a preview that renders the edit content with the default state.
 */
package com.brirolor.diadoc.features.document.creation.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirolor.diadoc2.R

/**
 * With a RowScope receiver, this lambda can only run inside a row-scoped content slot.
 */
internal val documentDoneText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.document_creation_done))
}

// Renders the edit screen with a default state and no-op callbacks.
internal val documentEditPreview: @Composable () -> Unit = {
    DocumentEditContent(
        DocumentEditContract.State(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
