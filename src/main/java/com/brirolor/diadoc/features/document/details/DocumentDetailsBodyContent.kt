/*
 * Builds the document details screen body from a state snapshot and callbacks given at
 * construction. While the state is loading it shows only a progress bar. Otherwise a
 * swipe-to-refresh wraps a column: a scrolling list of the document information followed by its
 * history, then the actions widget below it. The callbacks are handed unchanged to the child
 * widgets, so all user input leaves through them.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.features.document.details.widgets.DocumentDetailsHistoryItemContent
import com.brirolor.diadoc.features.document.details.widgets.FirstHistoryItem
import com.brirolor.diadoc.features.document.details.widgets.LastHistoryItem
import com.brirolor.diadoc.presentation.screen.commonViews.AppSwipeRefresh
import com.brirolor.diadoc.presentation.screen.commonViews.InitialLoadingDataProgressBar
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Being a composable function of PaddingValues, an instance can be passed wherever such a content
 * lambda is expected. The state is fixed per instance, so new state needs a new instance.
 */
internal class DocumentDetailsBodyContent(
    private val state: DocumentDetailsContract.State,
    private val onRefresh: () -> Unit,
    private val onExtraActionShowClick: (isShown: Boolean) -> Unit,
    private val onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,

    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val onDocumentPreviewDownloadClick: () -> Unit,
    private val onOriginalDocumentClick: () -> Unit,
    private val onShowFullCommentClick: (dialogPosition: Int, isOwn: Boolean) -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The initial load replaces the whole body, so swipe-to-refresh is not offered until the
        // first load finishes.
        if (state.isLoading) {
            InitialLoadingDataProgressBar()
        } else {
            // isRefreshing only drives the refresh indicator, and pulling down calls onRefresh.
            AppSwipeRefresh(
                isRefreshing = state.isRefreshing,
                onRefresh = onRefresh,
            ) {
                // Applies the caller's padding once here, so both the list and the actions widget
                // sit inside it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // Weight 1f gives the list all the height the actions widget leaves free, so
                    // the actions stay at the bottom and do not scroll with the list.
                    LazyColumn(
                        modifier = Modifier
                            .background(MaterialTheme.colors.background, RectangleShape)
                            .weight(1f),
                        contentPadding = PaddingValues(16.dp)
                    ) {
                        // The information item always comes first, before any history entry.
                        item {
                            DocumentDetailsInformationItem(
                                state = state,
                                onDocumentPreviewDownloadClick = onDocumentPreviewDownloadClick,
                                onOriginalDocumentClick = onOriginalDocumentClick,
                            )
                        }
                        // A single history entry uses its own widget, which is given the whole
                        // state. Two or more entries are drawn by position, and an empty history
                        // adds no items.
                        if (state.document.history.size == 1) {
                            item {
                                DocumentDetailsHistoryItem(
                                    state = state,
                                    onShowFullCommentClick = onShowFullCommentClick
                                )
                            }
                        } else {
                            itemsIndexed(items = state.document.history) { index, item ->
                                when (index) {
                                    // Index 0 is matched before lastIndex. With three entries,
                                    // index 0 is first, 1 is middle and 2 is last. With two
                                    // entries there is no middle one.
                                    0 -> FirstHistoryItem(
                                        index = index,
                                        operation = item,
                                        onShowFullCommentClick = onShowFullCommentClick
                                    )
                                    state.document.history.lastIndex -> LastHistoryItem(
                                        index = index,
                                        operation = item,
                                        onShowFullCommentClick = onShowFullCommentClick
                                    )
                                    else -> DocumentDetailsHistoryItemContent(
                                        index = index,
                                        operation = item,
                                        onShowFullCommentClick = onShowFullCommentClick
                                    )
                                }
                            }
                        }
                    }
                    // Sits outside the list and receives the sheet state and coroutine scope
                    // together with the action callbacks.
                    ActionsForDocumentWidget(
                        state.actions,
                        state.showActions,
                        onExtraActionShowClick,
                        onActionClick,
                        sheetState,
                        scope,
                    )
                }
            }
        }
    }
}
