/*
 * Wraps accompanist SwipeRefresh so callers drive it with a plain Boolean and a refresh callback,
 * and its pull indicator uses the theme's primary color.
 */
package com.brirolor.diadoc.presentation.screen.commonViews

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
fun AppSwipeRefresh(isRefreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    val state = remember { SwipeRefreshState(isRefreshing = isRefreshing) }
    // The remembered state takes isRefreshing only on first composition, so the flag is copied in
    // on each recomposition; without this, later changes would never reach the indicator and the
    // spinner would keep its first value.
    state.isRefreshing = isRefreshing
    SwipeRefresh(
        state = state,
        onRefresh = { onRefresh() },
        indicator = { indicatorState, trigger ->
            SwipeRefreshIndicator(
                state = indicatorState,
                refreshTriggerDistance = trigger,
                contentColor = MaterialTheme.colors.primary
            )
        },
        content = content
    )
}
