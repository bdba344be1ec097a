/*
 * Shared Compose building blocks for screen buttons: a filled main button, a text button for
 * action bars, a bottom strip that holds buttons and a small spinner to put inside a button. Each
 * wraps a Material component and fixes its shape, colours or sizes, so callers pass only the click
 * handler, modifier and content.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The main action of a screen: a filled button in the accent colour.
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Both elevations are zero, so the button stays flat even when pressed; the 8 dp corners are
    // fixed and the colours are Material's defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        content = content
    )
}

/**
 * A text action, as in a screen's action bar; it takes no clicks while the actions are not
 * available.
 */
@Composable
fun AppActionTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionsIsAvailable: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // enabled follows actionsIsAvailable, so false greys the label and onClick is not called.
    TextButton(onClick = onClick, modifier = modifier, enabled = actionsIsAvailable, content = content)
}

/**
 * The strip at the bottom of a screen that holds its buttons, on the surface colour. It is as high
 * as its buttons, even when its content fills the size it is given.
 */
@Composable
fun ButtonWithBackground(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes last, so it acts inside the 16/8 dp padding and cannot undo the
    // full width, intrinsic minimum height or surface background set before it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .then(modifier),
        content = content
    )
}

/**
 * The small spinner a button shows instead of its label while its action runs.
 */
@Composable
fun ButtonProgressBar() {
    // 20 dp with a 2 dp stroke in onPrimary, so it fits inside a filled button and stands out
    // against it.
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = MaterialTheme.colors.onPrimary,
        strokeWidth = 2.dp
    )
}
