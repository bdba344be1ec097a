/*
 * A Text preset for titles whose colour the caller may override.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.brirolor.diadoc.theme.textPrimary

/**
 * The title of a card or section.
 */
@Composable
fun HeaderText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colors.textPrimary
) {
    // The style starts from the theme's body1 and overrides only size and weight, so the 16 sp
    // medium text keeps body1's font family and line height.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = MaterialTheme.typography.body1.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    )
}
