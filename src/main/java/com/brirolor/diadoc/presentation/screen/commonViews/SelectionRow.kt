/*
 * Shows a full-width tappable row: the text takes all width left over, and a primary-tinted Done
 * icon fades in beside it while selected. A tap calls onSelectionChange only when the row is not
 * already selected.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SelectionRow(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onSelectionChange: () -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth and clickable, so any padding it adds
    // lies inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { if (!isSelected) onSelectionChange() }
            )
            .then(modifier),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        AppText(
            modifier = Modifier.weight(1f),
            text = text
        )
        Crossfade(
            targetState = isSelected,
            animationSpec = tween(100)
        ) {
            // When unselected the crossfade content is empty, so the icon fades out over 100 ms
            // rather than vanishing.
            if (it) {
                AppIcon(
                    Icons.Default.Done,
                    tint = MaterialTheme.colors.primary,
                )
            }
        }
    }
}
