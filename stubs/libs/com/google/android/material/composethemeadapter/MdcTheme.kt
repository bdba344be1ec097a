// Stand-in for compose-theme-adapter's MdcTheme (com.google.android.material.composethemeadapter),
// which no registry serves: a MaterialTheme whose colours are read from the hosting context's
// Material Components theme (primary, secondary, surface, background, error and their "on"
// colours); an attribute the theme does not set keeps the Compose default.
package com.google.android.material.composethemeadapter

import android.content.Context
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.R

/**
 * Only colours come from the theme here, and typography and shapes keep the Compose defaults,
 * unlike the library's MdcTheme, which reads them too. Colours are built on lightColors, so
 * isLight stays true even under a dark theme.
 */
@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val colors = remember(context) { themeColors(context) }
    MaterialTheme(colors = colors, content = content)
}

private fun themeColors(context: Context): Colors {
    fun color(attr: Int, default: Color): Color {
        val values = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return if (values.hasValue(0)) Color(values.getColor(0, 0)) else default
        } finally {
            values.recycle()
        }
    }
    val defaults = lightColors()
    return lightColors(
        primary = color(R.attr.colorPrimary, defaults.primary),
        primaryVariant = color(R.attr.colorPrimaryVariant, defaults.primaryVariant),
        onPrimary = color(R.attr.colorOnPrimary, defaults.onPrimary),
        secondary = color(R.attr.colorSecondary, defaults.secondary),
        secondaryVariant = color(R.attr.colorSecondaryVariant, defaults.secondaryVariant),
        onSecondary = color(R.attr.colorOnSecondary, defaults.onSecondary),
        background = color(android.R.attr.colorBackground, defaults.background),
        onBackground = color(R.attr.colorOnBackground, defaults.onBackground),
        surface = color(R.attr.colorSurface, defaults.surface),
        onSurface = color(R.attr.colorOnSurface, defaults.onSurface),
        error = color(R.attr.colorError, defaults.error),
        onError = color(R.attr.colorOnError, defaults.onError)
    )
}
