/*
 * Builds the light palette and wraps content in a MaterialTheme with it, Typography and Shapes, so
 * composables under AppTheme read these values through MaterialTheme.
 */
@file:JvmName("ThemeKt")

package com.brirolor.diadoc.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Only these six slots are set, so the rest keep the lightColors defaults. All four primary and
 * secondary slots share the accent.
 */
val LightColorPalette = lightColors(
    primary = colorAccent,
    primaryVariant = colorAccent,
    secondary = colorAccent,
    secondaryVariant = colorAccent,
    background = colorBackground,
    surface = colorSurface
)


@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
