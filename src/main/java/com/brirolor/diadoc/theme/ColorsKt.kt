/*
 * Holds the app's fixed colour palette and exposes parts of it as extension properties on Compose
 * Colors, so screens can read them through MaterialTheme.colors. The three text extensions take
 * the current content colour and change only its alpha. The other extensions ignore the Colors
 * receiver and return the same package-level values whatever palette is active.
 */
@file:JvmName("ColorsKt")

package com.brirolor.diadoc.theme

import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val colorAccent = Color(0xFF00AA90)
val colorBackground = Color(0xFFF6F6F6)
val colorSurface = Color(0xFFFFFFFF)

/**
 * The alphas 0.87, 0.54 and 0.38 give three emphasis levels of the same content colour, for
 * example 87% black on a light surface.
 */
val Colors.textPrimary: Color @Composable get() = LocalContentColor.current.copy(alpha = 0.87f)
val Colors.textSecondary: Color @Composable get() = LocalContentColor.current.copy(alpha = 0.54f)
val Colors.textAdditionally: Color @Composable get() = LocalContentColor.current.copy(alpha = 0.38f)
val textAccent = colorAccent
/**
 * Alpha 0x8A is 138/255, about 0.54, so on black this matches the textSecondary extension.
 */
val textSecondary = Color(0x8A000000)

val red = Color(0xFFB00020)
val white = Color(0xFFFFFFFF)
val black = Color(0xFF141414)
val yellow = Color(0xFFFDA031)

/**
 * Alpha 0x1F is 31/255, about 12% black.
 */
val colorDivider = Color(0x1F000000)

// Document history colors
fun Colors.getDocumentHistoryColors() {}

val document_history_red: Color = red
val document_history_blue: Color = Color(0xFF2C98F0)
/**
 * Alpha 0x66 is 102/255, about 40% black.
 */
val document_history_gray: Color = Color(0x66000000)
val document_history_green: Color = textAccent
/**
 * This is the accent 00AA90 at alpha 0x26, about 15%.
 */
val document_history_comment_green: Color = Color(0x2600AA90)
val document_history_chain_dashed: Color = Color(0x61000000)


// Document operation status action colors
/**
 * The colours a document's status line takes by its severity.
 */
class DocumentOperationStatusColors(val red: Color, val yellow: Color, val textAccent: Color, val textSecondary: Color)

/**
 * A single shared instance, so every Colors object returns this same set.
 */
private val operationStatusColors = DocumentOperationStatusColors(red, yellow, textAccent, textSecondary)

val Colors.documentOperationStatusColors: DocumentOperationStatusColors get() = operationStatusColors

/**
 * Actions reuse the history palette: the default is the accent green and the highlighted action is
 * red.
 */
val document_action_default: Color = document_history_green
val document_action_highlighted: Color = document_history_red


val transparentColor = Color.Transparent

// Palette colours that screens read from the theme's colors (MaterialTheme.colors.yellow).
val Colors.yellow: Color get() = com.brirolor.diadoc.theme.yellow
/**
 * Each getter returns the package-level colour of the same name, so reading it through the theme
 * or importing it directly gives one value.
 */
val Colors.black: Color get() = com.brirolor.diadoc.theme.black
val Colors.colorDivider: Color get() = com.brirolor.diadoc.theme.colorDivider
val Colors.document_action_default: Color get() = com.brirolor.diadoc.theme.document_action_default
val Colors.document_action_highlighted: Color get() = com.brirolor.diadoc.theme.document_action_highlighted
