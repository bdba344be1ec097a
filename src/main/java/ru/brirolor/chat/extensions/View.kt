/*
 * Gives boolean shortcuts for a view's visibility and enabled state, so callers pass a flag
 * instead of choosing constants.
 */
package ru.brirolor.chat.extensions

import android.view.View

/**
 * VISIBLE when [isVisible], otherwise GONE.
 */
fun View.visibility(isVisible: Boolean) {
    // GONE frees the layout space, unlike invisibility below.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE when [isInvisible], otherwise VISIBLE; the view keeps its place.
 */
fun View.invisibility(isInvisible: Boolean) {
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

/**
 * An unavailable view is disabled and drawn half transparent.
 */
fun View.availability(isAvailable: Boolean) {
    isEnabled = isAvailable
    alpha = if (isAvailable) 1f else 0.5f
}
