/*
 * Wraps Material's Card in the app's card look and lays the caller's content out in a Column.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A flat rounded card on the screen background; its content is laid out in a column.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable ColumnScope.() -> Unit
) {
    // Zero elevation means no shadow; the 16 dp corner radius is fixed, while the background
    // defaults to the theme surface and callers may replace it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Column(content = content)
    }
}
