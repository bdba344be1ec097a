/*
 * A thin wrapper over Material's Icon that leaves out the content description.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A decorative icon (screen readers skip it).
 */
@Composable
fun AppIcon(
    imageVector: ImageVector,
    tint: Color = LocalContentColor.current,
    modifier: Modifier = Modifier
) {
    // The tint defaults to LocalContentColor, so the icon takes the colour of the text around it
    // unless the caller sets one.
    Icon(imageVector = imageVector, contentDescription = null, modifier = modifier, tint = tint)
}
