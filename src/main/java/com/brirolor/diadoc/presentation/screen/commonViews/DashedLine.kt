/*
 * Draws a thin vertical dashed line in a fixed theme colour.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.theme.document_history_chain_dashed

/**
 * A vertical dashed line, 1 dp wide, over the height the modifier gives it.
 */
@Composable
fun DashedLine(modifier: Modifier = Modifier) {
    // The width is forced to 1 dp; the height comes only from the caller's modifier, so without
    // one the line has no length.
    Canvas(modifier = modifier.width(1.dp)) {
        val x = size.width / 2
        // The stroke is as wide as the canvas and centred in it, so it fills the 1 dp; dashes and
        // gaps are 8 px each, starting with a dash at the top.
        drawLine(
            color = document_history_chain_dashed,
            start = Offset(x, 0f),
            end = Offset(x, size.height),
            strokeWidth = size.width,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)
        )
    }
}
