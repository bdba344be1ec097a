/*
 * Builds the app's top bar and the icon buttons placed in it, on top of Material's TopAppBar and
 * IconButton. AppToolBarIcon goes into the navigationIcon and actions slots of AppToolBar, where
 * its default tint is the bar's content colour.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import com.brirolor.diadoc.theme.textPrimary

/**
 * The screen's top bar: its title on one line, an optional navigation icon before it (back or
 * close) and the actions after it.
 */
@Composable
fun AppToolBar(
    title: String,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // contentColor becomes the default colour of the title and of icons in both slots; a null
    // navigationIcon leaves that slot out, and a long title is cut with an ellipsis.
    TopAppBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.textPrimary
    )
}

/**
 * An icon button for [AppToolBar].
 */
@Composable
fun AppToolBarIcon(
    imageVector: ImageVector,
    onClick: () -> Unit,
    tint: Color = LocalContentColor.current
) {
    IconButton(onClick = onClick) {
        // The icon has no content description, and nothing else here gives the button a label for
        // accessibility.
        Icon(imageVector = imageVector, contentDescription = null, tint = tint)
    }
}
