/*
 * Provides three full-width card containers that stack their content in a Column on the theme's
 * surface colour and differ only in which corners get a 16dp radius: the top corners for the first
 * list item, the bottom corners for the last, and all four for an item standing alone.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * fillMaxWidth comes before the caller's modifier and background after it, so padding passed in
 * insets the background instead of surrounding it.
 */
@Composable
fun FirstListCardItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .then(modifier)
        .background(
            color = MaterialTheme.colors.surface,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            )
        )
) {
    content()
}

/**
 * Only the bottom corners are rounded, so its top edge meets the item above squarely.
 */
@Composable
fun LastListCardItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .then(modifier)
        .background(
            color = MaterialTheme.colors.surface,
            shape = RoundedCornerShape(
                bottomStart = 16.dp,
                bottomEnd = 16.dp
            )
        )
) {
    content()
}

/**
 * Rounds all four corners, for a list holding a single item.
 */
@Composable
fun SingleListCardItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .then(modifier)
        .background(
            color = MaterialTheme.colors.surface,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomEnd = 16.dp,
                bottomStart = 16.dp
            )
        )
) {
    content()
}
