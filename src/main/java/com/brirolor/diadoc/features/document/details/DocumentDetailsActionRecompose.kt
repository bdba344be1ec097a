/*
 * Wraps DocumentDetailsAction and forwards every argument unchanged, only renaming them to the
 * parameter names that composable expects.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun DocumentDetailsActionRecompose(
    modifier: Modifier,
    model: DocumentDetailsActionItemViewModel,
    onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
    scope: CoroutineScope,
    extraActionBottomSheetState: ModalBottomSheetState,
) {
    // model is passed as action, scope as coroutineScope and extraActionBottomSheetState as
    // sheetState, so callers keep this file's names while the wrapped composable receives the same
    // objects.
    DocumentDetailsAction(
        modifier = modifier,
        action = model,
        onActionClick = onActionClick,
        coroutineScope = scope,
        sheetState = extraActionBottomSheetState,
    )
}
