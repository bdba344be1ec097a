/*
 * Builds the document details screen in Compose: a modal bottom sheet wraps a scaffold, and an
 * action bar shows the first two document actions as buttons and the rest in an overflow dropdown.
 * Every action tap goes to onActionClick. When the tapped action has children, the shared sheet is
 * also shown, and it lists the children of state.extraActionsDialog.parentAction.
 * DocumentDetailsContent creates one ModalBottomSheetState and one coroutine scope and passes them
 * down to every widget that opens or hides the sheet, so all of them drive the same sheet. Whether
 * the dropdown is expanded is held by the caller and changed through onExtraActionShowClick.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brirolor.diadoc.presentation.screen.commonViews.AppActionTextButton
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonWithBackground
import com.brirolor.diadoc.presentation.screen.commonViews.SecondaryText
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel
import com.brirolor.diadoc.theme.colorDivider
import com.brirolor.diadoc.theme.document_action_default
import com.brirolor.diadoc.theme.document_action_highlighted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DocumentDetailsContent(
    state: DocumentDetailsContract.State,
    onExtraActionShowClick: (Boolean) -> Unit,
    onDocumentPreviewDownloadClick: () -> Unit,
    onRefresh: () -> Unit,
    onNavigateBack: () -> Unit,
    onShowFullCommentClick: (Int, Boolean) -> Unit,
    onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
    onOriginalDocumentClick: () -> Unit
) {
    // The sheet starts hidden. DocumentDetailsAction and ActionDropDownMenu open it, and tapping a
    // child row in ExtraActionBottomSheet closes it.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // show() and hide() are suspend calls, so click handlers launch them in this composition-bound
    // scope instead of calling them directly.
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            ExtraActionBottomSheet(
                state.extraActionsDialog.parentAction,
                onActionClick = onActionClick,
                sheetState,
                coroutineScope
            )
        },
        sheetBackgroundColor = MaterialTheme.colors.surface,
    ) {
        // DocumentDetailsBodyContent is called with the sheet state and scope, and its result is
        // then invoked with the scaffold's content padding (it).
        Scaffold(
            topBar = { DocumentDetailsToolBar(onNavigateBack = onNavigateBack) },
            content = { DocumentDetailsBodyContent(
                state,
                onRefresh = onRefresh,
                onExtraActionShowClick = onExtraActionShowClick,
                onActionClick = onActionClick,
                sheetState = sheetState,
                scope = coroutineScope,
                onDocumentPreviewDownloadClick = onDocumentPreviewDownloadClick,
                onOriginalDocumentClick = onOriginalDocumentClick,
                onShowFullCommentClick = onShowFullCommentClick
            )(it) }
        )
    }
}

/**
 * Renders the sheet body: the parent action's text as a header, a divider, and one tappable row
 * per child. With no parent action, it renders only a small spacer, so the sheet content is never
 * empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExtraActionBottomSheet(
    parentAction: DocumentDetailsActionItemViewModel?,
    onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    if (parentAction != null) {
        SecondaryText(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(horizontal = 16.dp),
            text = parentAction.text
        )
        // A 0.2.dp-high divider in colorDivider separates the header from the child rows.
        Divider(modifier = Modifier.height(0.2.dp), color = colorDivider)
        parentAction.children.forEach { action ->
            val textColor = if (action.isHighlighted) {
                MaterialTheme.colors.error
            } else {
                MaterialTheme.colors.primary
            }
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // hide() is awaited before onActionClick runs in the same coroutine, so
                        // the child action is reported only after the sheet has finished closing.
                        // If the coroutine is cancelled first, the action is never reported.
                        coroutineScope.launch {
                            sheetState.hide()
                            onActionClick(action)
                        }
                    }
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp),
                text = action.text,
                color = textColor
            )
        }
    } else {
        // With a null parentAction, this 1.dp spacer is the entire sheet content.
        Spacer(modifier = Modifier.height(1.dp))
    }
}

/**
 * Renders one main action button. A tap always reports the action first. If the action has
 * children, the tap then also launches show(), so the sheet can list them. For example, an action
 * with three children yields one callback and an opened sheet, while a leaf action yields only the
 * callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DocumentDetailsAction(
    modifier: Modifier = Modifier,
    action: DocumentDetailsActionItemViewModel,
    onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    AppActionTextButton(
        onClick = {
            onActionClick(action)
            if (action.children.isNotEmpty()) {
                coroutineScope.launch {
                    sheetState.show()
                }
            }
        },
        modifier = modifier,
        content = {
            AppText(
                text = action.text,
                color = getActionTextColor(action = action)
            )
        }
    )
}

/**
 * Maps the highlighted flag to one of two theme colours. Both main buttons and dropdown items use
 * it.
 */
@Composable
internal fun getActionTextColor(action: DocumentDetailsActionItemViewModel): Color {
    return if (action.isHighlighted) {
        document_action_highlighted
    } else {
        document_action_default
    }
}

/**
 * Shows an overflow icon plus a dropdown whose open state is owned by the caller. Tapping the icon
 * requests true, and dismissing the menu requests false. Items are reported the same way as in
 * DocumentDetailsAction, and an item with children also opens the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionDropDownMenu(
    modifier: Modifier = Modifier,
    actions: List<DocumentDetailsActionItemViewModel>,
    expanded: Boolean,
    onActionShowClick: (Boolean) -> Unit,
    onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
    extraActionBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
) {
    Box(
        modifier = modifier
    ) {
        IconButton(
            onClick = {
                onActionShowClick(true)
            }
        ) {
            lambda1()
        }
        // The menu skips indices 0 and 1 because ActionsForDocumentWidget shows those as buttons.
        // With five actions, the menu lists indices 2 to 4.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onActionShowClick(false) }
        ) {
            // The first two actions are shown as buttons, the rest go into the menu
            actions.drop(2).forEach { action ->
                DropdownMenuItem(
                    onClick = {
                        onActionClick(action)
                        if (action.children.isNotEmpty()) {
                            scope.launch {
                                extraActionBottomSheetState.show()
                            }
                        }
                    },
                    content = {
                        AppText(
                            text = action.text,
                            color = getActionTextColor(action = action)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Lays out the action bar in one Box: the first action at the start, the second in the centre, and
 * the overflow menu at the end. All three share the one sheet state and scope.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionsForDocumentWidget(
    actions: List<DocumentDetailsActionItemViewModel>,
    showExtraActions: Boolean,
    onExtraActionShowClick: (Boolean) -> Unit,
    onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
    extraActionBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
) {
    ButtonWithBackground(
        modifier = Modifier,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // 1st main action
                val mainAction = actions.getOrNull(0)

                // 2nd main action
                val alternativeAction = actions.getOrNull(1)

                // getOrNull makes an empty list render no first button instead of throwing.
                if (mainAction != null) {
                    DocumentDetailsAction(
                        modifier = Modifier.align(Alignment.CenterStart),
                        mainAction,
                        onActionClick = onActionClick,
                        coroutineScope = scope,
                        sheetState = extraActionBottomSheetState
                    )
                }

                // The second action is shown only when its text is non-empty. Because the dropdown
                // always starts at index 2, a second action with empty text appears nowhere.
                if (alternativeAction?.text?.isNotEmpty() == true) {
                    DocumentDetailsAction(
                        modifier = Modifier.align(Alignment.Center),
                        alternativeAction,
                        onActionClick = onActionClick,
                        coroutineScope = scope,
                        sheetState = extraActionBottomSheetState
                    )
                }
                // The overflow menu appears only when there are three or more actions. With
                // exactly two, both are shown as buttons and no icon is drawn. The full list is
                // passed to the menu, which drops the first two itself.
                if (actions.size > 2) {
                    ActionDropDownMenu(
                        modifier = Modifier
                            .align(Alignment.CenterEnd),
                        expanded = showExtraActions,
                        onActionShowClick = onExtraActionShowClick,
                        actions = actions,
                        onActionClick = onActionClick,
                        extraActionBottomSheetState = extraActionBottomSheetState,
                        scope = scope
                    )
                }
            }
        }
    )
}
