/*
 * Renders one entry of a document's history as a row: a coloured status circle with an optional
 * icon, a vertical connector toward the next entry, and a text column with person, operation,
 * position and an optional comment card. DocumentDetailsHistoryItemContent draws the row.
 * FirstHistoryItem, LastHistoryItem and SingleHistoryItem wrap it in the card shape for the top,
 * bottom or only entry of a list, and the first and single wrappers add the history title.
 * Expansion state is not kept here: the comment button reports the entry's index and the wanted
 * state through onShowFullCommentClick, and the caller must pass back an operation whose
 * showFullComment reflects it.
 */
package com.brirolor.diadoc.features.document.details.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.features.document.details.ChainType
import com.brirolor.diadoc.features.document.details.DocumentDetailsHistoryItemUiState
import com.brirolor.diadoc.features.document.details.OperationType
import com.brirolor.diadoc.presentation.screen.commonViews.AppCard
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.Circle
import com.brirolor.diadoc.presentation.screen.commonViews.DashedLine
import com.brirolor.diadoc.presentation.screen.commonViews.FirstListCardItem
import com.brirolor.diadoc.presentation.screen.commonViews.HeaderText
import com.brirolor.diadoc.presentation.screen.commonViews.LastListCardItem
import com.brirolor.diadoc.presentation.screen.commonViews.SingleListCardItem
import com.brirolor.diadoc.presentation.screen.commonViews.dashLineDrawStyle
import com.brirolor.diadoc.presentation.screen.commonViews.fillDrawStyle
import com.brirolor.diadoc.theme.AppTheme
import com.brirolor.diadoc.theme.document_history_blue
import com.brirolor.diadoc.theme.document_history_chain_dashed
import com.brirolor.diadoc.theme.document_history_comment_green
import com.brirolor.diadoc.theme.document_history_gray
import com.brirolor.diadoc.theme.document_history_green
import com.brirolor.diadoc.theme.document_history_red
import com.brirolor.diadoc.theme.textPrimary
import com.brirolor.diadoc.theme.textSecondary
import com.brirolor.diadoc.theme.white
import com.brirolor.diadoc2.R

/**
 * The index is used only as the first argument to onShowFullCommentClick, so the caller can tell
 * which entry to toggle. isLast defaults to false, so the connector is drawn unless a wrapper
 * passes true.
 */
@Composable
fun DocumentDetailsHistoryItemContent(
    operation: DocumentDetailsHistoryItemUiState,
    onShowFullCommentClick: (Int, Boolean) -> Unit,
    isLast: Boolean = false,
    index: Int
) {
    // The when has no else branch, so it must cover every OperationType. GRAY and GRAY_DASH share
    // one colour and differ only in the circle's draw style below.
    val color = when (operation.operationType) {
        OperationType.BLUE -> document_history_blue
        OperationType.GREEN -> document_history_green
        OperationType.GRAY, OperationType.GRAY_DASH -> document_history_gray
        OperationType.RED -> document_history_red
    }

    // IntrinsicSize.Min gives the row the minimum intrinsic height of its tallest child, the text
    // column. The left column's fillMaxHeight and the connector's weight can then stretch down
    // alongside the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(
                AppTheme.colors.surface,
            )
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Stacks the circle at the top, with the connector filling whatever height remains below
        // it.
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {

                // Only GRAY_DASH draws the circle with the dashed style; every other type is
                // filled.
                Circle(
                    modifier = Modifier.size(24.dp),
                    color = color,
                    style = if (operation.operationType == OperationType.GRAY_DASH) dashLineDrawStyle else fillDrawStyle
                )
                // The icon is drawn only when operationIcon is a non-null resource id, and it is
                // tinted white on top of the circle.
                operation.operationIcon?.let {
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        tint = white,
                    )
                }

            }
            // Called inside this column's scope so that its weight modifier claims the space under
            // the circle.
            OperationHistoryChain(
                isLast = isLast,
                chainType = operation.chainType
            )
        }
        // The 16dp bottom padding is part of the row height, so the connector also spans the gap
        // before the next entry.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 8.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each text line is skipped when its string is empty, so a blank field leaves no empty
            // space.
            if (operation.person.isNotEmpty()) {
                HeaderText(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = operation.person,
                    color = AppTheme.colors.textPrimary
                )
            }
            if (operation.operation.isNotEmpty()) {
                Text(
                    text = operation.operation,
                    style = AppTheme.typography.caption
                )
            }
            if (operation.position.isNotEmpty()) {
                Text(
                    text = operation.position,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            }
            // The card depends only on modifiedComment. A non-empty comment with an empty
            // modifiedComment shows no card at all.
            if (operation.modifiedComment.isNotEmpty()) {
                AppCard(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    backgroundColor = document_history_comment_green
                ) {
                    // animateContentSize with a spring animates the height change when the text
                    // switches between the short and full comment.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 7.dp)
                            .animateContentSize(spring()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // showFullComment chooses between the full comment and modifiedComment.
                        AppText(
                            text = if (operation.showFullComment) operation.comment else operation.modifiedComment
                        )
                        // Long comments get a button to expand or collapse them
                        if (operation.comment.length > 500) {
                            // The threshold checks comment, not modifiedComment: a 501-character
                            // comment gets the button, while a 500-character one does not.
                            // remember keyed on the callback, index and operation reuses one
                            // lambda until any of them changes. The lambda requests the negation
                            // of the current state, so false sends true.
                            Button(
                                onClick = remember(onShowFullCommentClick, index, operation) {
                                    { onShowFullCommentClick(index, !operation.showFullComment) }
                                },
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color.Transparent,
                                    contentColor = MaterialTheme.colors.primary
                                )
                            ) {
                                // The label follows the current state, offering to collapse when
                                // the full comment is shown.
                                if (operation.showFullComment) {
                                    AppText(text = "Скрыть")
                                } else {
                                    AppText(text = stringResource(id = R.string.document_history_show_full))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Used for the top entry of several. isLast keeps its default of false, so a connector runs down
 * to the next card.
 */
@Composable
fun FirstHistoryItem(
    operation: DocumentDetailsHistoryItemUiState,
    onShowFullCommentClick: (Int, Boolean) -> Unit,
    index: Int,
) {
    // The title sits above the entry inside the same first card, with 16dp start padding to line
    // up with the row's horizontal padding.
    FirstListCardItem(content = {
        HeaderText(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                bottom = 8.dp
            ),
            text = stringResource(id = R.string.document_history_title)
        )
        DocumentDetailsHistoryItemContent(
            operation = operation,
            onShowFullCommentClick = onShowFullCommentClick,
            index = index
        )
    })
}

/**
 * Used for the bottom entry. isLast is true, so no connector is drawn below the circle.
 */
@Composable
fun LastHistoryItem(
    operation: DocumentDetailsHistoryItemUiState,
    onShowFullCommentClick: (Int, Boolean) -> Unit,
    index: Int,
) {
    // The extra 16dp bottom padding adds space between the last row and the card's lower edge.
    LastListCardItem(content = {
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DocumentDetailsHistoryItemContent(
                operation = operation,
                onShowFullCommentClick = onShowFullCommentClick,
                isLast = true,
                index = index
            )
        }
    })
}

// Draws the connector line below the operation icon towards the next history entry
@Composable
fun ColumnScope.OperationHistoryChain(
    isLast: Boolean,
    chainType: ChainType
) {
    // For the last entry nothing is drawn, so the left column ends at the circle.
    if (!isLast) {
        when (chainType) {
            // weight(1f, true) with fill set makes the line take all the column height left under
            // the circle. The 12dp top padding leaves a gap below the circle.
            ChainType.Dash -> DashedLine(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(top = 12.dp)
            )

            // background comes after padding, so only the area below the 12dp gap is coloured. The
            // result is a 1dp-wide line starting 12dp under the circle. Chain types other than
            // Dash and Fill draw nothing.
            ChainType.Fill -> Divider(
                modifier = Modifier
                    .width(1.dp)
                    .weight(1f, true)
                    .padding(top = 12.dp)
                    .background(document_history_chain_dashed)
            )

            else -> {}
        }
    }
}

/**
 * Used when the history has one entry: the title and the row share a single card. isLast is true
 * because no entry follows.
 */
@Composable
fun SingleHistoryItem(
    operation: DocumentDetailsHistoryItemUiState,
    onShowFullCommentClick: (Int, Boolean) -> Unit,
    index: Int
) {
    // The bottom padding sits outside the card and spaces it from whatever follows. The inner
    // column supplies the top padding, so the title needs none of its own.
    SingleListCardItem(
        modifier = Modifier.padding(bottom = 16.dp),
        content = {
            Column(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderText(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        bottom = 8.dp
                    ),
                    text = stringResource(id = R.string.document_history_title)
                )
                DocumentDetailsHistoryItemContent(
                    operation = operation,
                    onShowFullCommentClick = onShowFullCommentClick,
                    isLast = true,
                    index = index
                )
            }
        }
    )
}
