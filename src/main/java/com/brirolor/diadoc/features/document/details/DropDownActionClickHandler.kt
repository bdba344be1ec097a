/*
 * Builds the click callback for a drop-down action, with the same body as
 * documentDetailsActionClickHandler: a launched coroutine that reports the action, then may open
 * the extra-action sheet.
 */
package com.brirolor.diadoc.features.document.details

import androidx.compose.material.ModalBottomSheetState
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun dropDownActionClickHandler(
    scope: CoroutineScope,
    onActionClick: (DocumentDetailsActionItemViewModel) -> Unit,
    model: DocumentDetailsActionItemViewModel,
    extraActionBottomSheetState: ModalBottomSheetState
): () -> Unit = {
    scope.launch {
        onActionClick(model)
        // The sheet opens only for actions that have children, and show() suspends, which is why
        // this runs inside launch.
        if (model.children.isNotEmpty()) extraActionBottomSheetState.show()
    }
}
