/*
 * Builds the document screen's top bar, with a title from the document_title string resource and a
 * back-arrow icon that calls onNavigateBack when tapped.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBar
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBarIcon
import com.brirolor.diadoc2.R

@Composable
fun DocumentDetailsToolBar(onNavigateBack: () -> Unit) {
    // stringResource reads the text from resources during composition, so the title follows the
    // current locale.
    AppToolBar(
        title = stringResource(R.string.document_title),
        navigationIcon = {
            AppToolBarIcon(
                imageVector = Icons.Filled.ArrowBack,
                onClick = onNavigateBack
            )
        }
    )
}
