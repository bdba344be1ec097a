/*
 * Draws the document creation screen as a scaffold inside a modal bottom sheet layout, with a
 * close button in the toolbar, loading bars, one scrolling list and a bottom bar of up to two
 * action buttons. The list holds the signer and power-of-attorney widgets, the recipient widget
 * and the documents card, and it reports every user choice back through the callbacks. The shared
 * pieces are sheetState, coroutineScope and extraModel: a button whose action has sub-actions
 * stores its model in extraModel and then opens the sheet. ExtraActionBottomSheet lists those
 * sub-actions and hides the sheet before calling onActionClick.
 */
package com.brirolor.diadoc.features.document.creation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brirolor.diadoc.features.document.SignerWidget
import com.brirolor.diadoc.features.document.creation.widgets.DocumentCreationDocumentsCard
import com.brirolor.diadoc.features.document.creation.widgets.DocumentCreationRecipientWidget
import com.brirolor.diadoc.presentation.model.Attachment
import com.brirolor.diadoc.presentation.screen.commonViews.AppActionTextButton
import com.brirolor.diadoc.presentation.screen.commonViews.ButtonWithBackground
import com.brirolor.diadoc.presentation.screen.commonViews.InitialLoadingDataProgressBar
import com.brirolor.diadoc.presentation.screen.commonViews.AppText
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBar
import com.brirolor.diadoc.presentation.screen.commonViews.AppToolBarIcon
import com.brirolor.diadoc.presentation.screen.commonViews.PowerOfAttorneyWidget
import com.brirolor.diadoc.presentation.screen.commonViews.SecondaryText
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationActionItemViewModel
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationAction
import com.brirolor.diadoc.theme.colorDivider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Основной контент экрана создания документа
 *
 * @param state стейт для вью
 * @param navigateBack callback на возврат
 */
@Composable
internal fun DocumentCreationContent(
    state: DocumentCreationContract.State,
    onPowerOfAttorneyUsageChanged: (Boolean) -> Unit,
    onRecipientTypeChanged: (RecipientType) -> Unit,
    navigateToDocumentEditing: (Attachment) -> Unit,
    onActionClick: (CreationAction) -> Unit,
    onAddAttachmentClicked: (() -> Unit),
    onDeleteAttachmentClicked: (Attachment) -> Unit,
    navigateToDepartmentSelection: () -> Unit,
    navigateToContractorSelection: () -> Unit,
    navigateBack: () -> Unit,
    onAttorneyLinkClicked: () -> Unit
) {
    // The sheet starts hidden and is opened only from the action buttons below.
    val sheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The scope belongs to this composition and runs the suspending show and hide calls on the
    // sheet.
    val coroutineScope = rememberCoroutineScope()

    // The sheet reads its content from this model. remember has no key here, so later changes to
    // state.signingAction do not reset it; only the click handlers below overwrite it.
    var extraModel: DocumentCreationActionItemViewModel? by remember {
        mutableStateOf(
            state.signingAction
        )
    }
    // The sheet lambda reads extraModel, so the sheet redraws whenever a click handler assigns a
    // new model.
    ModalBottomSheetLayout(
        sheetContent = {
            ExtraActionBottomSheet(
                extraModel,
                onActionClick,
                sheetState,
                coroutineScope
            )
        },
        sheetState = sheetState,
        sheetBackgroundColor = MaterialTheme.colors.surface
    ) {
        // navigateBack is wired straight to the toolbar close icon, with no confirmation step in
        // this code.
        Scaffold(
            topBar = {
                AppToolBar(title = stringResource(com.brirolor.diadoc2.R.string.document_creation_title), actions = {
                    AppToolBarIcon(
                        imageVector = Icons.Filled.Close,
                        onClick = navigateBack,
                    )
                })
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This check and the next one are independent, so both bars show when both flags
                // are true.
                if (state.isDocumentUploading) {
                    InitialLoadingDataProgressBar(
                        stringResource(com.brirolor.diadoc2.R.string.document_creation_uploading)
                    )
                }
                if (state.isLoading) {
                    InitialLoadingDataProgressBar()
                }
                // weight(1f) gives the list all the height left in the column, which keeps the
                // action bar pinned below it.
                LazyColumn(
                    modifier = Modifier
                        .background(MaterialTheme.colors.background, RectangleShape)
                        .weight(1f),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    // The signer and power-of-attorney widgets share one item, so they scroll as a
                    // single block.
                    item {
                        SignerWidget(
                            signer = state.signer,
                            modifier = Modifier.padding(top = 16.dp)
                        )

                        PowerOfAttorneyWidget(
                            modifier = Modifier.padding(top = 16.dp),
                            state = state.powerOfAttorney,
                            onPowerOfAttorneyUsageChanged = onPowerOfAttorneyUsageChanged,
                            onAttorneyLinkClicked = onAttorneyLinkClicked
                        )
                    }

                    // The recipient widget only shows state and forwards type changes and
                    // selection navigation to the caller.
                    item {
                        DocumentCreationRecipientWidget(
                            sendTo = state.sendTo,
                            onRecipientTypeChanged = onRecipientTypeChanged,
                            organization = state.organizationRecipient,
                            contractor = state.contractorRecipient,
                            navigateToDepartmentSelection = navigateToDepartmentSelection,
                            navigateToContractorSelection = navigateToContractorSelection,
                        )
                    }

                    // This call passes the list scope itself, so the card adds its own entries to
                    // this list instead of sitting inside one item.
                    DocumentCreationDocumentsCard(
                        this,
                        state.documents,
                        navigateToDocumentEditing,
                        onAddAttachmentClicked,
                        onDeleteAttachmentClicked
                    )
                }
                // For example, if signingAction is set, resolveAction is null and nothing is
                // loading, the bar shows one button at CenterStart with no width limit. The bar is
                // hidden while isLoading or isDocumentUploading is true.
                if ((state.signingAction != null || state.resolveAction != null)
                    && !state.isLoading
                    && !state.isDocumentUploading
                ) {
                    ButtonWithBackground(modifier = Modifier) {
                        // The signing button always sits at the start of the bar.
                        if (state.signingAction != null) {
                            Action(
                                // Beside a resolve action each takes half the bar, so the two
                                // titles wrap instead of running together.
                                modifier = Modifier.align(Alignment.CenterStart)
                                    .then(if (state.resolveAction != null) Modifier.fillMaxWidth(0.5f) else Modifier),
                                onClick = {
                                    if (state.signingAction.actions.isNotEmpty()) {
                                        // extraModel is set before show() so the sheet opens with
                                        // this action's list, not the list from an earlier click.
                                        coroutineScope.launch {
                                            extraModel = state.signingAction
                                            sheetState.show()
                                        }
                                    } else {
                                        // With no sub-actions the main action runs directly; if
                                        // that action is null, the click does nothing.
                                        state.signingAction.action?.let(onActionClick)
                                    }
                                },
                                action = state.signingAction,
                                actionsIsAvailable = state.actionsIsAvailable
                            )
                        }
                        // The resolve button takes the start position when it is alone and moves
                        // to the end when a signing button is beside it.
                        if (state.resolveAction != null) {
                            Action(
                                modifier = Modifier
                                    .align(
                                        if (state.signingAction == null) {
                                            Alignment.CenterStart
                                        } else {
                                            Alignment.CenterEnd
                                        }
                                    )
                                    .then(if (state.signingAction != null) Modifier.fillMaxWidth(0.5f) else Modifier),
                                onClick = {
                                    if (state.resolveAction.actions.isNotEmpty()) {
                                        // This is the same pattern as the signing button: store
                                        // the model first, then open the sheet.
                                        coroutineScope.launch {
                                            extraModel = state.resolveAction
                                            sheetState.show()
                                        }
                                    } else {
                                        state.resolveAction.action?.let(onActionClick)
                                    }
                                },
                                action = state.resolveAction,
                                actionsIsAvailable = state.actionsIsAvailable
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fills the bottom sheet with the model's title, a thin divider and one clickable row for each
 * sub-action, or with a 1 dp spacer when there is no model.
 */
@Composable
fun ExtraActionBottomSheet(
    model: DocumentCreationActionItemViewModel?,
    onActionClick: (CreationAction) -> Unit,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    // extraModel is null when state.signingAction was null on first composition and no button has
    // been pressed yet.
    if (model != null) {
        SecondaryText(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(horizontal = 16.dp),
            model.title
        )
        // At a height of 0.2 dp the divider stays thinner than one density-independent pixel.
        Divider(
            modifier = Modifier.height(0.2.dp),
            color = colorDivider
        )

        // If the actions list is empty, the sheet shows only the title and the divider.
        for (action in model.actions) {
            // Each row is clickable across its full width, because clickable comes before the
            // padding in the modifier chain.
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Close the sheet first, then perform the chosen action
                        coroutineScope.launch {
                            // hide() suspends until the sheet has closed, so onActionClick runs
                            // only after the sheet is gone.
                            sheetState.hide()
                            onActionClick(action.action)
                        }
                    }
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 12.dp),
                action.title,
                color = MaterialTheme.colors.primary
            )
        }
    } else {
        // This keeps the sheet content from being empty while no model is set.
        Spacer(Modifier.height(1.dp))
    }
}

/**
 * Wraps an action title in the shared action button. actionsIsAvailable goes both to the button
 * and to the text's isActive flag, so the two always get the same value.
 */
@Composable
private fun Action(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    action: DocumentCreationActionItemViewModel,
    actionsIsAvailable: Boolean
) {
    AppActionTextButton(
        onClick = onClick,
        modifier = modifier,
        actionsIsAvailable = actionsIsAvailable
    ) {
        // The horizontal padding keeps the centred title away from the button edges when two
        // half-width buttons sit side by side.
        AppText(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            action.title,
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Center,
            isActive = actionsIsAvailable
        )
    }
}
