/*
 * Draws Material text in body1 style and the theme's textPrimary color by default, and lets
 * callers dim it with an active flag instead of picking a color themselves.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.brirolor.diadoc.theme.textAdditionally
import com.brirolor.diadoc.theme.textPrimary

@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.body1,
    color: Color = MaterialTheme.colors.textPrimary,
    isActive: Boolean = true,
    textAlign: TextAlign? = null
) {
    // An inactive flag overrides any passed color, so AppText(text = x, color = Color.Red,
    // isActive = false) still draws in textAdditionally.
    val actualColor = if (isActive) color else MaterialTheme.colors.textAdditionally
    Text(text = text, modifier = modifier, color = actualColor, style = style, textAlign = textAlign)
}
