/*
 * Shows a circular progress indicator in the theme's primary color, centered in a box that fills
 * all available space, with an optional caption below it drawn by AppText.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun InitialLoadingDataProgressBar(description: String = "") {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            CircularProgressIndicator(color = MaterialTheme.colors.primary)
            // The default empty description skips the caption, so callers get only the spinner and
            // no blank text line.
            if (description.isNotEmpty()) {
                AppText(text = description)
            }
        }
    }
}
