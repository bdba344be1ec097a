/*
 * Defines two circle drawing styles, a dashed stroke and a solid fill, plus a composable that
 * draws one circle on a Canvas, filled unless a style is given.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The interval array gives 8-pixel dashes separated by 8-pixel gaps, starting at phase 0, on a
 * 4-pixel-wide line.
 */
val dashLineDrawStyle = Stroke(
    width = 4f,
    pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(8f, 8f), 0f
    )
)

val fillDrawStyle = Fill

@Composable
fun Circle(
    modifier: Modifier = Modifier,
    color: Color,
    style: DrawStyle = fillDrawStyle
) = Box {
    // The caller's modifier sizes the Canvas, and drawCircle defaults to a centred radius of half
    // the smaller side.
    Canvas(modifier = modifier) {
        drawCircle(color = color, style = style)
    }
}
