/*
 * Draws one Material Text whose style and color default to body1 and the theme's textSecondary,
 * both read from MaterialTheme during composition, so callers override only what differs.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.brirolor.diadoc.theme.textSecondary

@Composable
fun SecondaryText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.body1,
    color: Color = MaterialTheme.colors.textSecondary,
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = style
    )
}
